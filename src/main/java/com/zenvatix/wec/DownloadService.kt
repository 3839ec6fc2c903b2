/*
 * Runs a database download on every start command. Each command creates a fresh CallModel, whose
 * coroutine reads the API address from string resources. It then checks connectivity on the IO
 * dispatcher and calls DownloadSQLite.exec with no token.
 */
package com.zenvatix.wec

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvatix.wec.core.DownloadSQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadService : Service() {

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

    val model = CallModel()
    model.eval(applicationContext)

    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  class CallModel : ViewModel() {
    fun eval(context: Context) {

      viewModelScope.launch {

        val url = context.getString(R.string.api_url)

        eval(context, url, null)
      }
    }

    /**
     * Yields false when offline and otherwise whatever exec returns, but the caller discards it.
     */
    private suspend fun eval(context: Context, url: String, token: String?) = withContext(Dispatchers.IO) {

      if (!InternetStatus.isNetworkAvailable(context)) return@withContext false

      DownloadSQLite.exec(context, url, token)

    }
  }
}
