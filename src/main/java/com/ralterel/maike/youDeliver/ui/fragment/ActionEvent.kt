/*
 * Pairs an integer action code with an untyped body as a value object with generated equality.
 */
package com.ralterel.maike.youDeliver.ui.fragment

data class ActionEvent(val action: Int, val body: Any)
