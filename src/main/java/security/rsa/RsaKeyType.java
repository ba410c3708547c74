/*
 * RSA sizes: block bytes are keyBits / 8, and the plaintext limit is the block minus 11 bytes of
 * PKCS#1 v1.5 padding (128 - 11 = 117).
 */
package security.rsa;

public enum RsaKeyType {
    rsa1024(1024, 128, 117),

    rsa2048(2048, 256, 245);

    public int keyBits;

    public int blockBytes;

    public int maxPlainBytes;

    RsaKeyType(int keyBits, int blockBytes, int maxPlainBytes) {
        this.keyBits = keyBits;
        this.blockBytes = blockBytes;
        this.maxPlainBytes = maxPlainBytes;
    }
}
