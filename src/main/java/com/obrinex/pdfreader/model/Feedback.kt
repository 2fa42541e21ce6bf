package com.obrinex.pdfreader.model

/**
 * One reason on the feedback screen; isSelected follows its check box.
 */
data class Feedback(var text: String, var isSelected: Boolean = false)
