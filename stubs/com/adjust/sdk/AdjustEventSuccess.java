// Stand-in for the Adjust SDK 4.x (com.adjust.sdk:adjust-android): a plain stand-in with only the
// members this app calls. It records nothing and answers nothing: no listener is ever called.
package com.adjust.sdk;

public class AdjustEventSuccess {
}
