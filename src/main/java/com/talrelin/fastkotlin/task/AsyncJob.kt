package com.talrelin.fastkotlin.task

import android.os.AsyncTask

/**
 * Background job: doInBackground off the main thread, onPostExecute on it. Jobs started with
 * execute() run one after another, in order.
 */
abstract class AsyncJob<Params, Progress, Result> : AsyncTask<Params, Progress, Result>()
