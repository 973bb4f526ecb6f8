/*
 * Its two values select the user agreement or the privacy policy.
 */
package com.rensadex.lib_base.ext

/** Which document a profile dialog shows. */
enum class DialogType {
    USER_AGREEMENT, PRIVACY_POLICY
}
