package com.talrelin.fastkotlin.http

/**
 * The request callback under its top-level name; it is HttpManager's nested interface.
 */
typealias HttpCallback<T> = HttpManager.HttpCallback<T>
