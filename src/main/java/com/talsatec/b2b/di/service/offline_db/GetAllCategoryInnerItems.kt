package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity

/**
 * Flattens a category tree into entities, depth-first, each category before its children.
 */
fun getAllCategoryInnerItems(category: CategoryFilter): List<CategoryEntity> =
    listOf(CategoryEntity.fromRestObject(category)) + category.childs.flatMap { getAllCategoryInnerItems(it) }
