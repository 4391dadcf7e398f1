package com.tormebex.nsdk.webview.interceptor
