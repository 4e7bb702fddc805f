package com.game.hsjyfs.cn.huawei;

import com.welrera.dl.DecryptImpl;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class StringFog {
    private static final DecryptImpl IMPL = new DecryptImpl();

    public static String decrypt(final byte[] data, final byte[] key) {
        Objects.requireNonNull(IMPL);
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen; ++i, ++j) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
