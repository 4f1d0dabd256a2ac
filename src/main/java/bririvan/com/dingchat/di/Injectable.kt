package bririvan.com.dingchat.di

/**
 * 依赖注入标记接口
 * Marker interface for classes that receive dependency injection
 */
interface Injectable
