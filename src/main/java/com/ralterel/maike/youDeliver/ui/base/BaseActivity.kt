package com.ralterel.maike.youDeliver.ui.base

import android.os.Bundle

import me.yokeyword.fragmentation.SupportActivity

/**
 * Base for activities that host fragments: shows getLayoutId() as the content view, then passes
 * control to initCreate.
 */
abstract class BaseActivity : SupportActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initCreate(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initCreate(savedInstanceState)
    }
}
