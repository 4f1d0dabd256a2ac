/*
 * Tints a Toolbar's navigation button: reads its private mNavButtonView field by reflection and
 * invokes ImageButton.setColorFilter(int), with either the fixed colorff8855 resource or a
 * caller-given color.
 */
package com.ralterel.maike.youDeliver.extension

import android.support.v7.widget.Toolbar
import android.widget.ImageButton
import com.ralterel.maike.youDeliver.R

/**
 * Description: Toolbar的扩展函数<br>
 */
fun Toolbar.setNavigationThemeColor(){
    val mNavButtonViewField = Toolbar::class.java.getDeclaredField("mNavButtonView")
    mNavButtonViewField.isAccessible=true
    val imageButton = mNavButtonViewField.get(this)
    val setColorFilterMethod = ImageButton::class.java.getMethod("setColorFilter", Int::class.java)
    setColorFilterMethod.invoke(imageButton,resources.getColor(R.color.colorff8855))
}

/**
 * The color goes straight to setColorFilter, so pass a resolved color int, not a resource id.
 */
fun Toolbar.setNavigationFilter(color: Int){
    val mNavButtonViewField = Toolbar::class.java.getDeclaredField("mNavButtonView")
    mNavButtonViewField.isAccessible=true
    val imageButton = mNavButtonViewField.get(this)
    val setColorFilterMethod = ImageButton::class.java.getMethod("setColorFilter", Int::class.java)
    setColorFilterMethod.invoke(imageButton,color)
}
