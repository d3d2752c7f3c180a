package com.talsatec.b2b.utils.moxy

import moxy.MvpBottomSheetDialogFragment

/**
 * A bottom-sheet dialog fragment with Moxy's delegate, from moxy-material.
 */
abstract class MvpBottomSheetFragment : MvpBottomSheetDialogFragment()
