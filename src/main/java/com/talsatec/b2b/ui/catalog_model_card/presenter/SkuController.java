/*
 * Holds one string state, read through getSkuChoice and replaced through setSkuChoice.
 */
package com.talsatec.b2b.ui.catalog_model_card.presenter;

public interface SkuController {
        String getSkuChoice();
        void setSkuChoice(String state);
}
