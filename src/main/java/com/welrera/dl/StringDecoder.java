/*
 * Delegates byte decoding to StringFog.decrypt and turns a weight into decimal text.
 */
package com.welrera.dl;

import com.game.hsjyfs.cn.huawei.StringFog;

public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return StringFog.decrypt(data, key);
    }

    public static String formatWeight(int weight) {
        return String.valueOf(weight);
    }
}
