package app.server

/** The server address as the app has it now (AppInfo.serverUrl, read on each call). */
class ServerUrlProvider(val serverUrl: () -> String)
