/*
 * Runs four jobs in order against the sample data and prints each result: tickets and a payment
 * slip through one PrintAtHomeBss, then a suite print, then a membership mail. The PDF paths it
 * prints are fixed text written in the print lines, not values read from the results.
 */
package com.sb.formato;

import com.sb.formato.bss.MailerBss;
import com.sb.formato.bss.PrintAtHomeBss;
import com.sb.formato.bss.SuitesBss;
import com.sb.formato.entidades.ResultadoEntidad;

/**
 * Example: does the caller's part on the Oracle stand-in's sample data and prints what each job
 * returns. The mails go to the SMTP server on localhost:25 (GreenMail, see the README).
 *
 * mvn -q test-compile exec:java -Dexec.mainClass=com.sb.formato.Ejemplo -Dexec.classpathScope=test
 */
public class Ejemplo {

	public static void main(String[] args) throws Exception {
		PrintAtHomeBss printAtHome = new PrintAtHomeBss();
		System.out.println("generarTickets(1001, TARJETA_CREDITO) = "
				+ printAtHome.generarTickets(1001, "mariana.lopez@correo.example", "TARJETA_CREDITO") + ", PDF salida/pah/boletos_1001.pdf");
		System.out.println("generaFormatoPago(2001, OXXO) = "
				+ printAtHome.generaFormatoPago(2001, "veronica.salas@correo.example", "IMPRIMIR_CASA", "OXXO")
				+ ", PDF salida/oxxo/formatoPagoOxxo_2001.pdf");

		// The returned object carries the status code and the PDF path that the next line prints.
		ResultadoEntidad suite = new SuitesBss().imprimirLugaresSuites(501, 61, 901, 2, 801, "1", "TARJETA_CREDITO", false, 0);
		System.out.println("imprimirLugaresSuites(suite 61, 2 lugares) = " + suite.getRespuesta() + ", PDF " + suite.getResultado());

		System.out.println("compraMembresia = "
				+ new MailerBss().compraMembresia("nora.gil@correo.example", "Nora Gil", "MEM-778", "s3creta"));
	}
}
