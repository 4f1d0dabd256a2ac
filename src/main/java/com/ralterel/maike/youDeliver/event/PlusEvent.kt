/*
 * Event payload holding one LocalViewContentModel, compared by value as a data class.
 */
package com.ralterel.maike.youDeliver.event

import com.ralterel.maike.youDeliver.model.LocalViewContentModel

data class PlusEvent(val localViewContentModel: LocalViewContentModel) {

}
