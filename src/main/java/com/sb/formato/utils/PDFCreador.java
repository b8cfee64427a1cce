/*
 * Renders PDFs by SAX-parsing an XML layout file with a PDFManejadorSAX handler, which receives
 * the output path, the orientation flag and the data object for each pass. The multi-entry methods
 * keep one handler and one output for the whole run. For each data object they set it on the
 * handler and parse the layout again. They can then write a page footer and add a new page between
 * entries. Every generating method ends with cerrar(), after all parsing.
 */
package com.sb.formato.utils;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;

public class PDFCreador {

	public static Logger logger = Logger.getLogger(PDFCreador.class);

	/**
	 * Delegates with vertical fixed to TRUE.
	 */
	public static void generarPDF(String in, String out, Object beanDatos) throws Exception {
		generarPDF(in, out, beanDatos, Boolean.TRUE);
	}

	public static void generarPDF(String in, String out, Object beanDatos, Boolean vertical) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		PDFManejadorSAX manejadorSAX = new PDFManejadorSAX(out, beanDatos, vertical);
		// The layout path is turned into a file URI string so the parser can resolve it; all
		// drawing happens inside the handler's callbacks.
		parser.parse(new File(in).toURI().toString(), manejadorSAX);
		// Called only after parsing finishes; the success log that follows runs only if neither
		// step threw.
		manejadorSAX.cerrar();
		logger.info("[generarPDF] Se genero el pdf con exito ==>" + out);
	}

	public static void generarPDFMultiple(String in, String out, ArrayList listaBeanDatos, Boolean paginado)
			throws Exception {
		generarPDFMultiple(in, out, listaBeanDatos, Boolean.TRUE, paginado);
	}

	public static void generarPDFMultiple(String in, String out, ArrayList listaBeanDatos) throws Exception {
		generarPDFMultiple(in, out, listaBeanDatos, Boolean.TRUE, Boolean.TRUE);
	}

	/**
	 * One parser and one handler are reused for every entry. With an empty list nothing is parsed
	 * and cerrar() still runs.
	 */
	public static void generarPDFMultiple(String in, String out, ArrayList listaBeanDatos, Boolean vertical,
			Boolean paginado) throws Exception {
		int totalEntradas = listaBeanDatos.size();

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();

		PDFManejadorSAX manejadorSAX = new PDFManejadorSAX(out, vertical);

		for (int i = 0; i < totalEntradas; i++) {
			manejadorSAX.setObjeto(listaBeanDatos.get(i));
			parser.parse(new File(in).toURI().toString(), manejadorSAX);
			if (paginado) {
				// The footer counts entries, so with 3 beans the pages read "Página 1 de 3"
				// through "Página 3 de 3".
				manejadorSAX.escribeTexto(20, "Página " + (i + 1) + " de " + totalEntradas, 35F, 760F);
			}
			// A page is added only between entries, so 3 beans get 2 agregaPagina() calls and no
			// blank trailing page.
			if (i < (totalEntradas - 1)) {
				logger.debug("[generarPDFMultiple] Pagina Agregada ==> " + manejadorSAX.agregaPagina());
			}
		}
		manejadorSAX.cerrar();
	}

	public static void generarPDFMultiple(ArrayList<String> in, String out, ArrayList<ArrayList> listasBeanDatos,
			Boolean paginado) throws Exception {
		generarPDFMultiple(in, out, listasBeanDatos, Boolean.TRUE, paginado);
	}

	public static void generarPDFMultiple(ArrayList<String> in, String out, ArrayList<ArrayList> listasBeanDatos)
			throws Exception {
		generarPDFMultiple(in, out, listasBeanDatos, Boolean.TRUE, Boolean.TRUE);
	}

	/**
	 * Each in.get(l) is the layout for listasBeanDatos.get(l), so in needs at least as many paths
	 * as there are lists. Page numbers run across all lists.
	 */
	public static void generarPDFMultiple(ArrayList<String> in, String out, ArrayList<ArrayList> listasBeanDatos,
			Boolean vertical, Boolean paginacion) throws Exception {

		int totalEntradas = listasBeanDatos.size();
		int totalPaginas = 0;
		int paginaActual = 1;

		SAXParserFactory factory = SAXParserFactory.newInstance();
		PDFManejadorSAX manejadorSAX = new PDFManejadorSAX(out, vertical);

		// With list sizes 2 and 3, totalPaginas becomes 5, and paginaActual runs from 1 to 5 over
		// both lists.
		for (int m = 0; m < totalEntradas; m++) {
			totalPaginas += listasBeanDatos.get(m).size();
		}

		for (int l = 0; l < totalEntradas; l++) {
			String inActual = in.get(l);
			ArrayList listaActual = listasBeanDatos.get(l);
			int totalEntrada = listaActual.size();
			for (int i = 0; i < totalEntrada; i++) {
				// Unlike the single-layout version, a new parser is built from the shared factory
				// for every bean.
				SAXParser parser = factory.newSAXParser();
				manejadorSAX.setObjeto(listaActual.get(i));
				parser.parse(new File(inActual).toURI().toString(), manejadorSAX);
				if (paginacion) {
					manejadorSAX.escribeTexto(20, "Página " + paginaActual + " de " + totalPaginas, 35F, 760F);
				}

				// Compares against the global total, so no page is added after the last bean of
				// the last list.
				if (paginaActual < totalPaginas) {
					logger.debug("[generarPDFMultiple] Pagina Agregada ==> " + manejadorSAX.agregaPagina());
				}
				paginaActual++;
			}
		}
		manejadorSAX.cerrar();
	}
}
