/*
 * Declares an OnlineOperation implementation that adds no members of its own.
 */
package com.ralterel.maike.youDeliver.repository

import com.ralterel.maike.youDeliver.provider.OnlineOperation

class OnLineRepository  : OnlineOperation {


}
