package com.sb.formato.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class EmailerTest extends ConCorreo {

	@Test
	void correoHtmlLlegaConAsuntoCuerpoYAdjunto() throws Exception {
		Path archivo = Files.writeString(Files.createTempDirectory("emailer").resolve("boletos.txt"), "contenido");
		assertTrue(new Emailer().sendEmail_HTML("remitente@taquilla.example", "cliente@correo.example", "Tus boletos",
				"<p>Confirmación lista</p>", archivo.toString()));

		MimeMessage mensaje = unico();
		assertEquals("Tus boletos", mensaje.getSubject());
		assertEquals("<p>Confirmación lista</p>", cuerpo(mensaje));
		assertArrayEquals(new String[] { "boletos.txt" }, adjuntos(mensaje));
	}

	@Test
	void cuerpoVacioNoEnviaNada() {
		assertFalse(new Emailer().sendEmail_HTML("remitente@taquilla.example", "cliente@correo.example", "Vacio", "", ""));
		assertEquals(0, recibidos().length);
	}
}
