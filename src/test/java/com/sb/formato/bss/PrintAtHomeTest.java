/*
 * Builds a new PrintAtHomeBss before each test and deletes the expected PDF through pdfNuevo, so
 * that only this run's output can pass. Each test then checks the PDF text, the mails sent and the
 * return value. The cases cover purchases by payment key and event kind, and a resale that also
 * mails the seller. They also cover purchases that fail without sending, home delivery, and PDFs
 * kept locally that return a download link. Transfer PDFs and a season-ticket transfer built from
 * data supplied by the caller complete the set.
 */
package com.sb.formato.bss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sb.formato.ConCorreo;
import com.sb.formato.entidades.BoletoPAHEntidad;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Print-at-home tickets, home delivery, local and transfer PDFs, season-ticket transfer.
 */
class PrintAtHomeTest extends ConCorreo {

	private PrintAtHomeBss printAtHome;

	@BeforeEach
	void crear() throws Exception {
		printAtHome = new PrintAtHomeBss();
	}

	/**
	 * Returns the path unchanged, so the deletion fits inline where the expected file is declared.
	 */
	private static String pdfNuevo(String ruta) throws Exception {
		Files.deleteIfExists(Paths.get(ruta));
		return ruta;
	}

	@Test
	void compraConTarjetaYMembresiaEnUnPdfAdjunto() throws Exception {
		String pdf = pdfNuevo("salida/pah/boletos_1001.pdf");
		// Two seats plus a membership give one attached PDF; "Página 3 de 3" confirms that the
		// membership is printed as its own page after the two tickets.
		assertTrue(printAtHome.generarTickets(1001, "mariana.lopez@correo.example", "TARJETA_CREDITO"));

		String texto = textoPdf(pdf);
		assertTrue(texto.contains("Fila: F  Asiento: 12"), texto);
		assertTrue(texto.contains("Fila: F  Asiento: 13"), texto);
		// Only the last four card digits appear; the rest are masked with asterisks.
		assertTrue(texto.contains("Pagado con tarjeta ************1111"), texto);
		assertTrue(texto.contains("Número de membresía: 45123"), texto);
		assertTrue(texto.contains("Página 3 de 3"), texto);
		MimeMessage mensaje = unico();
		assertEquals("Tus Boletos Print At Home con confirmación: 1001 estan incluidos en este email", mensaje.getSubject());
		assertArrayEquals(new String[] { "boletos_1001.pdf" }, adjuntos(mensaje));
		assertTrue(cuerpo(mensaje).contains("Membresía Preferente número 45123"));
	}

	@Test
	void compraOxxoUsaPlantillaYCarpetaDeTienda() throws Exception {
		// A store payment key changes both the template and the output folder, so the PDF goes to
		// the store folder rather than salida/pah.
		String pdf = pdfNuevo("salida/oxxo/boletos_1003.pdf");
		assertTrue(printAtHome.generarTickets(1003, "paola.jimenez@correo.example", "OXXO"));

		String texto = textoPdf(pdf);
		assertTrue(texto.contains("BOLETO PRINT AT HOME - PAGO EN TIENDA"), texto);
		assertTrue(texto.contains("Pagado en tienda, referencia OX-31877"), texto);
		assertEquals(1, recibidos().length);
	}

	@Test
	void compraDeCarreraUsaPlantillaDeCarrera() throws Exception {
		// Here the event kind, not the payment key, selects the race template and its own folder.
		String pdf = pdfNuevo("salida/carrera/boletos_1005.pdf");
		assertTrue(printAtHome.generarTickets(1005, "ana.ruiz@correo.example", "TARJETA_CREDITO"));

		String texto = textoPdf(pdf);
		assertTrue(texto.contains("NÚMERO DE CORREDOR 2107"), texto);
		assertTrue(texto.contains("Distancia: 10 km  Categoría: Veteranos"), texto);
	}

	@Test
	void ventaDeMercadoSecundarioAvisaTambienAlVendedor() throws Exception {
		// Resale: the buyer's mail comes first, then a listing-sold mail to the seller, which is
		// why the order of recibidos is asserted.
		assertTrue(printAtHome.generarTickets(1006, "roberto.castillo@correo.example", "TARJETA_CREDITO"));

		String texto = textoPdf("salida/pah/boletos_1006.pdf");
		assertTrue(texto.contains("BOLETO PRINT AT HOME - REVENTA"), texto);
		MimeMessage[] mensajes = recibidos();
		assertEquals(2, mensajes.length);
		assertEquals("[roberto.castillo@correo.example]", destinatarios(mensajes[0], Message.RecipientType.TO));
		assertEquals("[jorge.ramirez@correo.example]", destinatarios(mensajes[1], Message.RecipientType.TO));
		assertEquals("Boletos de tu listado 7001 han sido comprados.", mensajes[1].getSubject());
	}

	@Test
	void compraDesconocidaDaFalsoYNoEnvia() throws Exception {
		// An unknown purchase id returns false instead of throwing, and no mail is sent.
		assertFalse(printAtHome.generarTickets(999999, "nadie@correo.example", "TARJETA_CREDITO"));
		assertEquals(0, recibidos().length);
	}

	@Test
	void correoQueNoSePuedeEnviarDaFalso() throws Exception {
		// A recipient without @ makes generarTickets return false, with no mail delivered.
		assertFalse(printAtHome.generarTickets(1004, "diego.fernandez correo.example", "PAYPAL"));
		assertEquals(0, recibidos().length);
	}

	@Test
	void entregaADomicilioLlevaLosDatosDeEntrega() throws Exception {
		assertTrue(printAtHome.generarCompraEAD(1008, "fernando.aguilar@correo.example", "TARJETA_CREDITO"));

		MimeMessage mensaje = unico();
		assertEquals("Confirmación de compra 1008 - Tienda.example", mensaje.getSubject());
		String cuerpo = cuerpo(mensaje);
		assertTrue(cuerpo.contains("Av. Reforma 221, Int. 4, Col. Juárez, Puebla, Puebla"), cuerpo);
		assertTrue(cuerpo.contains("Teléfono: 222 555 0101"), cuerpo);
		assertTrue(cuerpo.contains("terminación 5566"), cuerpo);
	}

	@Test
	void destinatarioVacioNoEnviaNiLanza() throws Exception {
		// An empty recipient also returns false, without an exception reaching the test.
		assertFalse(printAtHome.generarCompraEAD(1008, "", "TARJETA_CREDITO"));
		assertEquals(0, recibidos().length);
	}

	@Test
	void boletosLocalesDevuelvenLaLigaDeDescarga() throws Exception {
		String pdf = pdfNuevo("salida/pah/reenvio/boletos_1004.pdf");
		// generarTicketsLocal writes to the reenvio folder, sends no mail and returns a download
		// link that names the file without that folder.
		assertEquals("http://localhost/boletos/pah/boletos_1004.pdf", printAtHome.generarTicketsLocal(1004, "diego.fernandez@correo.example", "TARJETA_CREDITO"));

		assertTrue(textoPdf(pdf).contains("Fila: A  Asiento: 5"));
		assertEquals(0, recibidos().length);
	}

	@Test
	void boletosLocalesPagadosConPaypalDanLaLigaDeLaCarpetaDondeQuedan() throws Exception {
		String pdf = pdfNuevo("salida/pah/reenvio/boletos_1004.pdf");
		// A different payment key still yields the same link, and the file is still written to
		// reenvio.
		assertEquals("http://localhost/boletos/pah/boletos_1004.pdf", printAtHome.generarTicketsLocal(1004, "diego.fernandez@correo.example", "PAYPAL"));

		assertTrue(Files.exists(Paths.get(pdf)));
	}

	@Test
	void pdfDeTransferenciaDevuelveSuRuta() throws Exception {
		String pdf = pdfNuevo("salida/pah/boletosTransferencia_3001.pdf");
		// obtenerPDFTransferencia returns the path it wrote, which equals the path the test
		// deleted.
		assertEquals(pdf, printAtHome.obtenerPDFTransferencia(3001, "laura.mendez@correo.example", "TARJETA_CREDITO"));

		String texto = textoPdf(pdf);
		assertTrue(texto.contains("Cliente: Laura Méndez Ríos"), texto);
		assertTrue(texto.contains("Página 2 de 2"), texto);
	}

	@Test
	void transferenciaReenviadaVaALaCarpetaDeReenvio() throws Exception {
		String pdf = pdfNuevo("salida/pah/reenvio/boletosTransferencia_3001.pdf");
		// The true flag sends the output to the reenvio folder.
		assertTrue(printAtHome.generarTicketsTransferencia(3001, "TARJETA_CREDITO", true));

		assertTrue(textoPdf(pdf).contains("Cliente: Laura Méndez Ríos"));
		// The two-argument form returns false for an unknown transfer id.
		assertFalse(printAtHome.generarTicketsTransferencia(999999, "TARJETA_CREDITO"));
	}

	@Test
	void trasladoDeAbonoSeEnviaConLosDatosDelLlamador() throws Exception {
		ArrayList<BoletoPAHEntidad> boletos = new ArrayList<BoletoPAHEntidad>();
		// Two hand-built tickets for one transaction; the PDF file name, boletos_4401.pdf, comes
		// from transaccionId.
		for (String asiento : new String[] { "7", "8" }) {
			BoletoPAHEntidad boleto = new BoletoPAHEntidad();
			boleto.setTransaccionId(4401);
			boleto.setNombreCliente("Marta Ibáñez");
			boleto.setNombrePresentacion("Temporada 2027, juego 1");
			// The presentation date is the time of the run; no assertion depends on it.
			boleto.setFechaPresentacion(new Date());
			boleto.setNombreSeccion("Preferente");
			boleto.setNombreFila("K");
			boleto.setNombreAsiento(asiento);
			boleto.setCodigoBarras("ABO440100" + asiento);
			boletos.add(boleto);
		}
		// The map fills the mail's nombre and mensaje placeholders, while the seat lines in the
		// body come from the ticket list.
		Map<String, Object> datos = new HashMap<String, Object>();
		datos.put("nombre", "Marta Ibáñez");
		datos.put("mensaje", "Tu abono fue trasladado a la temporada 2027.");
		String pdf = pdfNuevo("salida/pah/boletos_4401.pdf");

		assertTrue(printAtHome.enviaBoletosTrasladoAbono(datos, boletos, "marta.ibanez@correo.example"));

		String texto = textoPdf(pdf);
		assertTrue(texto.contains("TRASLADO DE ABONO"), texto);
		assertTrue(texto.contains("ABO4401008"), texto);
		MimeMessage mensaje = unico();
		assertArrayEquals(new String[] { "boletos_4401.pdf" }, adjuntos(mensaje));
		assertTrue(cuerpo(mensaje).contains("Tu abono fue trasladado a la temporada 2027."));
		// Each ticket yields one body line of presentation, section, row and seat.
		assertTrue(cuerpo(mensaje).contains("Temporada 2027, juego 1: Preferente, fila K, asiento 8"));
	}
}
