/*
 * Builds a SetLoginPreferencesPayload from the enabled list and the selected preference and
 * converts it to JSON with the parser, by default JsonParserHolder's.
 */
package com.tormebex.login.preferences.parser

import app.json.JsonParser
import app.json.JsonParserHolder
import com.tormebex.login.preferences.model.LoginPreference
import login.preferences.payload.SetLoginPreferencesPayload

class LoginPreferencesSerializer(
    private val parser: JsonParser = JsonParserHolder.getParser()
) {

    fun setLoginPreferencesToJSONString(enabled: ArrayList<LoginPreference>, selected: LoginPreference): String {
        return parser.toJsonString(SetLoginPreferencesPayload(enabled, selected))
    }
}
