package com.ralterel.maike.youDeliver.http

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * describe : 切换线程调度的帮助类
 * ***************************SingleTransformer 详情***************************
 * 1. 使用 SingleTransformer 需要设定两个泛型，一个是上游 Single 的类型，一个是下游 Single 的类型
 * 2. compose 可以插入自己实现的操作符，使得操作数据都统一起来，将一个 Single 转化为另一个 Single，类似变形；
 * 这里就是用 compose 给请求加上统一的转换
 * **************************SingleTransformer 线程切换***************************
 * 1. subscribeOn 方法用于指定上游订阅和发送事件的代码执行在哪个工作线程
 * 2. unsubscribeOn 方法用于指定执行取消操作的线程
 * 3. observeOn 方法用于指定下游接收结果的工作线程
 */
fun <T : Any> applySingleSchedulers(): SingleTransformer<T, T> {
    // Subscription and disposal run on the IO pool, keeping upstream work off the main thread;
    // results arrive on the Android main thread so subscribers can update views.
    return SingleTransformer { single ->
        single.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
