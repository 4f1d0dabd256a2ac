/*
 * Names two kinds of change, adding and deleting, as enum constants.
 */
package com.ralterel.maike.youDeliver.ui.fragment

enum class Action{
    ADD,
    DELETE
}
