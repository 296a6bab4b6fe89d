// Stand-in for the runtime that hid this app's strings: it decodes nothing.
package com;

public class StringDecoder {
    public static String decode(byte[] data) {
        return "";
    }
}
