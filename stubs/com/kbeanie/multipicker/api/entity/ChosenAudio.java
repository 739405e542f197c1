// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
package com.kbeanie.multipicker.api.entity;

public class ChosenAudio extends ChosenFile {
}
