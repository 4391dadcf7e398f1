package com.tormebex.nsdk.webview
