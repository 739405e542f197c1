// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls. Request codes the pickers start the system picker with, as the library has them.
package com.kbeanie.multipicker.api;

public interface Picker {
    int PICK_VIDEO_DEVICE = 5333;
    int PICK_AUDIO = 9777;
}
