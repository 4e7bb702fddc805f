package com.welrera.dl;

/**
 * StringFog 的实现对象；解密在 StringFog.decrypt 中完成
 */
public final class DecryptImpl {
}
