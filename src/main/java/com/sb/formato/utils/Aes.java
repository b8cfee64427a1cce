/*
 * The key is built from the configured text on every call, so a settings reload takes effect on
 * the next encryption.
 */
package com.sb.formato.utils;

import com.sb.core.dao.BaseDAO;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption under the key of the common settings (aesKey: 16, 24 or 32 characters).
 */
public class Aes {

	/**
	 * Encrypts texto and returns it as Base64 text, e.g. the code mailed with a suite invitation.
	 */
	public static String encrypt(String texto) throws Exception {
		// The key length counts UTF-8 bytes, not characters, so a non-ASCII character can push it
		// off 16, 24 or 32 bytes, and then init throws InvalidKeyException.
		SecretKeySpec llave = new SecretKeySpec(BaseDAO.common.getString("aesKey").getBytes(StandardCharsets.UTF_8), "AES");
		// No IV is used, so equal inputs give equal outputs under one key; padding rounds the
		// output up to whole 16-byte blocks, so 5 bytes become 16 and 16 bytes become 32.
		Cipher cifrador = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cifrador.init(Cipher.ENCRYPT_MODE, llave);
		return Base64.getEncoder().encodeToString(cifrador.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
	}
}
