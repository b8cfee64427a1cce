/*
 * Checks PDFCreador by writing PDFs to temp files from XML templates, either the shipped ones
 * under PLANTILLAS or small ones written inline. The PDFs are read back as text per page with
 * paginas, or as raw page content with PdfReader. Covers several templates whose pages are
 * numbered as one document, optional blocks and card masking, a data column from a bean's list
 * (including a nested property), an additional image whose activation fails, and an output folder
 * that does not exist.
 */
package com.sb.formato.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.sb.formato.ConCorreo.paginas;

import com.sb.formato.entidades.BoletoMembresiaEntidad;
import com.sb.formato.entidades.BoletoPAHEntidad;
import com.sb.formato.entidades.CompraPAHEntidad;
import com.sb.formato.entidades.FormatoPagoEntidad;
import com.sb.formato.entidades.LugaresFormatoPagoEntidad;

import com.lowagie.text.pdf.PdfReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * PDFs from XML templates and beans, read back page by page.
 */
class PDFCreadorTest {

	private static final String PLANTILLAS = "src/main/resources/plantillas/pdf/";

	/**
	 * A fresh temp file per call, so tests never write the same output.
	 */
	private static String salida() throws Exception {
		return Files.createTempFile("pdfcreador", ".pdf").toString();
	}

	/** A template of the given elements, written for one test. */
	private static String plantilla(String elementos) throws Exception {
		// The elements are wrapped in one <prueba> root so the file is well-formed XML.
		return Files.writeString(Files.createTempFile("plantilla", ".xml"), "<prueba>" + elementos + "</prueba>").toString();
	}

	/**
	 * Price is fixed at 1234.5, which prints as $1,234.50. The barcode is COD plus the seat, so
	 * beans differ.
	 */
	private static BoletoPAHEntidad boleto(String asiento, String tarjeta, boolean asegurado, String referencia, String corredor) {
		BoletoPAHEntidad boleto = new BoletoPAHEntidad();
		boleto.setNombreAsiento(asiento);
		boleto.setNumeroTarjeta(tarjeta);
		boleto.setPrecio(1234.5);
		boleto.setAsegurado(asegurado);
		boleto.setTransaccionReferencia(referencia);
		boleto.setNombreCorredor(corredor);
		boleto.setFechaPresentacion(new Date());
		boleto.setCodigoBarras("COD" + asiento);
		return boleto;
	}

	@Test
	void variosBeansDeDosPlantillasSeNumeranEnConjunto() throws Exception {
		BoletoMembresiaEntidad membresia = new BoletoMembresiaEntidad();
		membresia.setNombre("Membresía Oro");
		membresia.setCodigoBarras("MEM1");
		String pdf = salida();
		// Templates and bean lists pair by index: the first template gets the two ticket beans and
		// the second gets the membership. Page numbers count across all three pages.
		PDFCreador.generarPDFMultiple(new ArrayList<String>(Arrays.asList(PLANTILLAS + "boletosTarjeta.xml", PLANTILLAS + "boletoMembresia.xml")), pdf,
				new ArrayList<ArrayList>(Arrays.asList(new ArrayList<Object>(Arrays.asList(boleto("1", "4111", false, "", ""), boleto("2", "4111", false, "", ""))),
						new ArrayList<Object>(Arrays.asList(membresia)))));

		String[] paginas = paginas(pdf);
		assertEquals(3, paginas.length);
		assertTrue(paginas[0].contains("Asiento: 1") && paginas[0].contains("Página 1 de 3"), paginas[0]);
		assertTrue(paginas[1].contains("Asiento: 2") && paginas[1].contains("Página 2 de 3"), paginas[1]);
		assertTrue(paginas[2].contains("Membresía Oro") && paginas[2].contains("Página 3 de 3"), paginas[2]);
	}

	@Test
	void elementosOpcionalesSeguroYMascaraDeTarjeta() throws Exception {
		String pdf = salida();
		PDFCreador.generarPDFMultiple("src/test/resources/plantillas/elementos.xml", pdf, new ArrayList<Object>(Arrays.asList(
				boleto("7", "4111222233334444", true, "REF-1", ""), boleto("8", "5500000000009999", false, "", "Ana Ruiz"))), false);

		String[] paginas = paginas(pdf);
		// A 16-digit card is masked to 12 asterisks plus its last four digits: 4111222233334444
		// becomes ************4444.
		assertTrue(paginas[0].contains("Asiento 7, tarjeta ************4444, precio $1,234.50"), paginas[0]);
		// Seat 7 has a reference and is insured, so both optional blocks appear. Seat 8 has
		// neither, only a broker name, so both are absent on its page.
		assertTrue(paginas[0].contains("Pagado con referencia"), paginas[0]);
		assertTrue(paginas[0].contains("Seguro: Boleto asegurado"), paginas[0]);
		assertFalse(paginas[0].contains("Página"), paginas[0]);
		assertTrue(paginas[1].contains("Ana Ruiz"), paginas[1]);
		assertFalse(paginas[1].contains("Pagado con referencia") || paginas[1].contains("Boleto asegurado"), paginas[1]);
		// a property without a getter leaves its block empty and the rest of the page drawn
		assertFalse(paginas[1].contains("Sin propiedad"), paginas[1]);
	}

	@Test
	void unBeanConColumnaDeDatos() throws Exception {
		FormatoPagoEntidad formato = new FormatoPagoEntidad();
		formato.setTransaccionId(55);
		formato.setNombreCliente("Rosa Pérez");
		formato.setFechaReservacion(new Date());
		formato.setFechaLimitePago(new Date());
		formato.setFechaPresentacion(new Date());
		formato.setTotal(1234.5);
		formato.setCodigoBarras("87000000550503202400123450");
		for (String asiento : new String[] { "A1", "A2", "A3" }) {
			LugaresFormatoPagoEntidad lugar = new LugaresFormatoPagoEntidad();
			lugar.setNombreAsiento(asiento);
			formato.getListaLugares().add(lugar);
		}
		String pdf = salida();
		PDFCreador.generarPDF(PLANTILLAS + "formatoPagoOxxo.xml", pdf, formato);

		String[] paginas = paginas(pdf);
		assertEquals(1, paginas.length);
		assertTrue(paginas[0].contains("Cliente: Rosa Pérez"), paginas[0]);
		assertTrue(paginas[0].contains("TOTAL A PAGAR: $1,234.50"), paginas[0]);
		// Each of the three list entries is drawn on its own line, in list order.
		assertTrue(paginas[0].contains("A1\nA2\nA3"), paginas[0]);
	}

	@Test
	void columnaDeDatosConCampoDeUnObjetoDelElemento() throws Exception {
		CompraPAHEntidad compra = new CompraPAHEntidad();
		for (long fecha : new long[] { 1800000000000L, 1800000086400L }) {
			BoletoPAHEntidad boleto = new BoletoPAHEntidad();
			boleto.setFechaPresentacion(new Date(fecha));
			compra.getListaBoletos().add(boleto);
		}
		String pdf = salida();
		// The field path fechaPresentacion.time goes through the Date to getTime, so the column
		// prints the raw millisecond values.
		PDFCreador.generarPDF(plantilla("<columnaDatos lista=\"listaBoletos\" campo=\"fechaPresentacion.time\" x=\"40\" y=\"700\" decrementoY=\"14\""
				+ " ancho=\"200\" alto=\"14\" fuente=\"Helvetica\" tamaño=\"11\" color=\"0,0,0\" alineacion=\"izquierda\"/>"), pdf, compra);

		assertTrue(paginas(pdf)[0].contains("1800000000000\n1800000086400"), paginas(pdf)[0]);
	}

	@Test
	void imagenAdicionalNoActivadaNoRepiteLaAnterior() throws Exception {
		// A 4x4 PNG is written under target so the template's ruta_dinamica can load it.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File("target/imagenAdicional.png"));
		String imagen = "<imagen_adicional ruta_dinamica=\"target/imagenAdicional.png\" x=\"40\" y=\"600\" ancho=\"20\" alto=\"20\" posicion=\"horizontal\"";
		String pdf = salida();
		// The same image appears twice. The second copy is activated by asegurado, which this bean
		// has set to false.
		PDFCreador.generarPDF(plantilla(imagen + "/>" + imagen + " activacionMC=\"asegurado\" esActivacion=\"true\"/>"), pdf,
				boleto("1", "4111", false, "", ""));

		PdfReader lector = new PdfReader(pdf);
		String contenido = new String(lector.getPageContent(1), StandardCharsets.ISO_8859_1);
		// Do is the PDF operator that paints an XObject such as an image. Exactly one occurrence
		// means only the first image was drawn.
		assertEquals(1, contenido.split(" Do").length - 1, contenido);
	}

	@Test
	void carpetaDeSalidaQueNoExisteDaSuError() {
		// The salida/noExiste folder does not exist, so opening the output file fails with
		// FileNotFoundException.
		assertThrows(FileNotFoundException.class,
				() -> PDFCreador.generarPDF(PLANTILLAS + "boletoMembresia.xml", "salida/noExiste/membresia.pdf", new BoletoMembresiaEntidad()));
	}
}
