/*
 * Prints suite seat and parking tickets as PDFs and manages suite guest invitations. Printing
 * methods ask SuitesDAO for seat or parking records, ask PrintAtHomeDAO for a template path and an
 * output folder, and hand both to PDFCreador. Outcomes are returned in ResultadoEntidad: 1 on
 * success, the DAO's result id when printing was refused, and -1 when an exception was caught. The
 * invitation methods store or update an invitation through the DAO, put its Aes-encrypted id in
 * the mail, and send it through MailerBss. For status 2, actualizarInvitacion calls
 * imprimirLugaresInvitadoSuites and attaches the PDFs it produced.
 */
package com.sb.formato.bss;

import com.sb.core.bss.BaseBss;
import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.dao.SuitesDAO;
import com.sb.formato.entidades.BoletosEntidad;
import com.sb.formato.entidades.DatosCompraPAH;
import com.sb.formato.entidades.ImpresionResultadoEntidad;
import com.sb.formato.entidades.ResultadoEntidad;
import com.sb.formato.entidades.TransferenciaEntidad;
import com.sb.formato.utils.Aes;
import com.sb.formato.utils.PDFCreador;
import com.sb.formato.utils.Plantilla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Failures in the printing methods go to BaseBss.generarEventoError and are not rethrown, so
 * callers only see the result code.
 */
public class SuitesBss extends BaseBss {

	private static Logger logger = Logger.getLogger(SuitesBss.class);

	/**
	 * Both DAO instances are created with each SuitesBss and shared by all its methods; no method
	 * replaces them.
	 */
	SuitesDAO suitesDAO = new SuitesDAO();
	PrintAtHomeDAO printAtHomeDAO = new PrintAtHomeDAO();

	@AnotacionMetodoAuditoria(Value = "public String imprimirLugaresSuites(int usuarioId, int suiteId, int presentacionId, int cantidad, int eventoId, String lenguajeId, String tipoFp, Boolean reenvio,int  transferenciaId)")
	public ResultadoEntidad imprimirLugaresSuites(int usuarioId, int suiteId,
			int presentacionId, int cantidad, int eventoId,
			String lenguajeId, String tipoFp, Boolean reenvio, int transferenciaId)
			throws ExceptionCmm {
		ResultadoEntidad resp = new ResultadoEntidad();
		String templateXML = "";
		String rutaPDF = "";
		DatosCompraPAH compraPAH = new DatosCompraPAH();
		ImpresionResultadoEntidad impResultado = new ImpresionResultadoEntidad();
		try {
			// compraPAH exists only to give obtenerRutas an entity. Its template is set to a
			// single space and nothing else is filled in.
			compraPAH.getCompraEntidad().setTemplate(" ");
			// The returned list is read by index. Element 0 is the reservation transaction, used
			// in the PDF name and passed last to imprimirLugaresSuites. Element 1 is passed as an
			// id to both DAO branches. A list with fewer than two elements throws, and the call
			// ends in the catch with -1.
			ArrayList<Integer> trans = suitesDAO.generaTransaccionReservasion(
					eventoId, usuarioId);
			
			// reenvio is a boxed Boolean, so null fails on unboxing and is reported as -1. The
			// re-send branch reads the seats of an existing transfer instead of printing new ones.
			if(reenvio){
				impResultado = suitesDAO.obtenerLugaresTransferencia(usuarioId,
					lenguajeId, trans.get(1),transferenciaId);
				}else{
				impResultado = suitesDAO.imprimirLugaresSuites(suiteId,
					presentacionId, cantidad, usuarioId, lenguajeId,
					trans.get(1), trans.get(0));
			}
			
			// Element 0 of the returned array is the template XML path and element 1 is the output
			// folder. The file name is BOLETOS_OUT_CONFIG's template with {transaccionId} replaced
			// by the reservation id. For example, id 4521 substitutes "4521" into that name and
			// appends it to the folder.
			Object[] rutas = this.printAtHomeDAO.obtenerRutas(tipoFp, PrintAtHomeDAO.TIPO_BOLETO_SUITE,
					compraPAH.getCompraEntidad(), reenvio);
			templateXML = (String) rutas[0];
			rutaPDF = (String) rutas[1]
					+ Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace(
							"{transaccionId}", trans.get(0) + "");
			// A re-send always builds the PDF and reports 1, whatever the DAO returned. A new
			// print builds it only when the DAO reports 1; otherwise the DAO code is returned and
			// no path is set.
			if(reenvio){
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultado.getBoletos());
				resp.setRespuesta(1);
				resp.setResultado(rutaPDF);
			}else if(impResultado.getResultadoId() == 1){
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultado.getBoletos());
				resp.setRespuesta(impResultado.getResultadoId());
				resp.setResultado(rutaPDF);
			}else{
				resp.setRespuesta(impResultado.getResultadoId());
			}
			
		} catch (Exception e) {
			// On an exception only respuesta is set, so resultado keeps its default.
			resp.setRespuesta(-1);
			this.generarEventoError(new ExceptionCmm("imprimirLugaresSuites", e));
		}
		
		return resp;
	}
	
	/**
	 * This is the parking variant. No reservation transaction is created, and the file is named
	 * after the transaccionVentaId returned by the DAO. lenguajeId is parsed as an int, so a
	 * non-numeric value throws and the result is -1.
	 */
	@AnotacionMetodoAuditoria(Value = "public String imprimirLugaresSuites(int usuarioId, int suiteId, int presentacionId, int cantidad, int eventoId, String lenguajeId, String tipoFp, Boolean reenvio,int  transferenciaId)")
	public ResultadoEntidad imprimirEstacionaminetosSuites(int usuarioId, int suiteId,
			int presentacionId, int cantidad, int eventoId,int estacionamientoId,
			String lenguajeId, String tipoFp, Boolean reenvio, int transferenciaId)
			throws ExceptionCmm {
		ResultadoEntidad resp = new ResultadoEntidad();
		String templateXML = "";
		String rutaPDF = "";
		DatosCompraPAH compraPAH = new DatosCompraPAH();
		ImpresionResultadoEntidad impResultado = new ImpresionResultadoEntidad();
		try {
			compraPAH.getCompraEntidad().setTemplate(" ");
			impResultado = suitesDAO.imprimirEstacionaminetoSuites(suiteId,
					presentacionId,estacionamientoId, cantidad, usuarioId, Integer.parseInt(lenguajeId));
			
			Object[] rutas = this.printAtHomeDAO.obtenerRutas(tipoFp, PrintAtHomeDAO.TIPO_BOLETO_SUITE_ESTACIONAMIENTO,
					compraPAH.getCompraEntidad(), reenvio);
			templateXML = (String) rutas[0];
			rutaPDF = (String) rutas[1]
					+ Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace(
							"{transaccionId}", impResultado.getTransaccionVentaId() + "");
			if(reenvio){
				// The parking list uses the five-argument generarPDFMultiple overload with false
				// and true, the same flags the guest method uses for parking.
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultado.getEstacionamientos(),false,true);
				resp.setRespuesta(1);
				resp.setResultado(rutaPDF);
			}else if(impResultado.getResultadoId() == 1){
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultado.getEstacionamientos(),false,true);
				resp.setRespuesta(impResultado.getResultadoId());
				resp.setResultado(rutaPDF);
			}else{
				resp.setRespuesta(impResultado.getResultadoId());
			}
			
		} catch (Exception e) {
			resp.setRespuesta(-1);
			this.generarEventoError(new ExceptionCmm("imprimirLugaresSuites", e));
		}
		
		return resp;
	}
	
	/**
	 * Prints the seats and, optionally, the parking passes for an invitation. This can produce two
	 * PDFs: resultado holds only the seat path, and resultadoList holds every path generated.
	 */
	@AnotacionMetodoAuditoria(Value = "public String imprimirLugaresInvitadoSuites(int usuarioId, int suiteId, int presentacionId, int cantidad, int eventoId, String lenguajeId, String tipoFp, Boolean reenvio,int invitacionId, int cantidadEstacionamiento, int estacionamientoId)")
	public ResultadoEntidad imprimirLugaresInvitadoSuites(int usuarioId, int suiteId,
			int presentacionId, int cantidad, int eventoId,	String lenguajeId, String tipoFp, Boolean reenvio, 
			int invitacionId, int cantidadEstacionamiento, int estacionamientoId)
			throws ExceptionCmm {
		ResultadoEntidad resp = new ResultadoEntidad();
		ImpresionResultadoEntidad impResultadoConsulta = new ImpresionResultadoEntidad();
		ImpresionResultadoEntidad impResultado = new ImpresionResultadoEntidad();
		ImpresionResultadoEntidad impResultadoEstacionamiento = new ImpresionResultadoEntidad();
		String templateXMLEsta = "";
		String templateXML = "";
		String rutaPDF = "";
		String rutaPDFEsta = "";
		DatosCompraPAH compraPAH = new DatosCompraPAH();
		try {
			compraPAH.getCompraEntidad().setTemplate(" ");
			ArrayList<Integer> trans = suitesDAO.generaTransaccionReservasion(eventoId, usuarioId);
			
			// On re-send both lists come from the stored invitation. impResultado only carries the
			// sale transaction id used to name the parking file, and impResultadoEstacionamiento
			// stays a fresh entity.
			if(reenvio){
				impResultadoConsulta = suitesDAO.obtenerLugaresTransferencia(usuarioId,
					lenguajeId, trans.get(1),invitacionId);
				impResultado.setTransaccionVentaId(impResultadoConsulta.getTransaccionVentaId());
			}else{
				impResultado = suitesDAO.imprimirLugaresSuites(suiteId,
					presentacionId, cantidad, usuarioId, lenguajeId,
					trans.get(1), trans.get(0));
				// Parking is printed only for a positive count. Its sale transaction id then
				// replaces the one in impResultado, so the parking PDF is named after the parking
				// sale.
				if(cantidadEstacionamiento > 0){
					impResultadoEstacionamiento = suitesDAO.imprimirEstacionaminetoSuites(suiteId,
							presentacionId, estacionamientoId, cantidadEstacionamiento,
							usuarioId, Integer.parseInt(lenguajeId));
					impResultado.setTransaccionVentaId(impResultadoEstacionamiento.getTransaccionVentaId());
				}
				// The seats and parking entries are linked to the invitation only after the seat
				// print reports 1, so nothing is stored for a refused print.
				if(impResultado.getResultadoId() == 1){
					suitesDAO.insertarBoletosInvitacion(usuarioId, presentacionId, 
							invitacionId, impResultado.getBoletos(), impResultadoEstacionamiento.getEstacionamientos());
				}
			}
			// obtenerRutas is called once per ticket type. The seat file takes the reservation id,
			// and the parking file takes impResultado's sale transaction id.
			Object[] rutas = this.printAtHomeDAO.obtenerRutas(tipoFp, PrintAtHomeDAO.TIPO_BOLETO_SUITE,
					compraPAH.getCompraEntidad(), reenvio);
			templateXML = (String) rutas[0];
			rutaPDF = (String) rutas[1]
					+ Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace(
							"{transaccionId}", trans.get(0) + "");
			Object[] rutasEsta = this.printAtHomeDAO.obtenerRutas(tipoFp, PrintAtHomeDAO.TIPO_BOLETO_SUITE_ESTACIONAMIENTO,
					compraPAH.getCompraEntidad(), reenvio);
			templateXMLEsta = (String) rutasEsta[0];
			rutaPDFEsta = (String) rutasEsta[1]
					+ Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace(
							"{transaccionId}", impResultado.getTransaccionVentaId() + "");
			
			if(reenvio){
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultadoConsulta.getBoletos());
				resp.setRespuesta(1);
				resp.setResultado(rutaPDF);
				// The list starts with the seat PDF. On re-send, the parking PDF is appended only
				// when the stored invitation has at least one parking record.
				List<String> rutasPDF = new ArrayList<>();
				rutasPDF.add(rutaPDF);
				resp.setResultadoList(rutasPDF);
				if(impResultadoConsulta.getEstacionamientos().size() > 0){
					PDFCreador.generarPDFMultiple(templateXMLEsta, rutaPDFEsta,
							impResultadoConsulta.getEstacionamientos(),false,true);
					// getResultadoList is read back before appending, so the list set just above
					// is extended rather than replaced.
					rutasPDF = resp.getResultadoList();
					rutasPDF.add(rutaPDFEsta);
					resp.setResultadoList(rutasPDF);
				}
			}else if(impResultado.getResultadoId() == 1){
				PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
						impResultado.getBoletos());
				resp.setRespuesta(impResultado.getResultadoId());
				resp.setResultado(rutaPDF);
				List<String> rutasPDF = new ArrayList<>();
				rutasPDF.add(rutaPDF);
				resp.setResultadoList(rutasPDF);
				// On a new print, the parking PDF is added only when the parking print itself
				// reported 1. A failed parking print does not change respuesta.
				if(impResultadoEstacionamiento.getResultadoId() == 1){
					PDFCreador.generarPDFMultiple(templateXMLEsta, rutaPDFEsta,
							impResultadoEstacionamiento.getEstacionamientos(), false, true);
					rutasPDF = resp.getResultadoList();
					rutasPDF.add(rutaPDFEsta);
					resp.setResultadoList(rutasPDF);
				}
			}
			else{
				// Only the seat print's code is returned here; the parking outcome is not
				// reported.
				resp.setRespuesta(impResultado.getResultadoId());
			}
		} catch (Exception e) {
			resp.setRespuesta(-1);
			this.generarEventoError(new ExceptionCmm("imprimirLugaresSuites", e));
		}
		
		return resp;
	}

	/**
	 * Delegates to generaLocalBoletosPAHTransfer with transfer id 0 and an empty payment type,
	 * passing only the recipient. It returns that method's path or "false", or an empty string if
	 * an exception escapes.
	 */
	public String generarInvitacionBoleto(int usuarioId, int eventoId,
			int presentacionId, String nombre, String to, String nota) throws InterruptedException {
		String ejecutoConExito = "";
		try {
			ejecutoConExito = this.generaLocalBoletosPAHTransfer(0, to, "");
			this.logger
					.info("[generarTicketsLocal]Se realizo todo el proceso con exito ==> "
							+ ejecutoConExito);
		} catch (Exception e) {
			// The exception is logged twice, once through PrintAtHomeBss and once through this
			// class's logger.
			PrintAtHomeBss.logearExcepcion(e);
			this.logger.error("[generarTicketsLocal]", e);
		}

		return ejecutoConExito;
	}

	/**
	 * Regenerates the PDF for a stored transfer and returns its path, or the text "false" on
	 * failure, so callers must compare strings. The DAO lookup sits outside the try, so anything
	 * it throws is not caught here.
	 */
	@AnotacionMetodoAuditoria(Value = "public String generaLocalBoletosPAHTransfer(int transferenciaId, String to, String tipoFp)")
	public String generaLocalBoletosPAHTransfer(int transferenciaId, String to,
			String tipoFp) throws ExceptionCmm {
		boolean generoPDF = true;
		String nombreArchivo = null;
		String templateXML = "";
		String rutaPDF = "";
		DatosCompraPAH compraPAH = this.suitesDAO
				.obtenerBoletosTransfer(transferenciaId);
		try {
			// The file name is the transfer template with {transferenciaId} replaced by the stored
			// purchase's transaction id, not by the transferenciaId argument.
			nombreArchivo = Plantilla.BOLETOS_OUT_TRANSFER_CONFIG
					.getTemplateName().replace("{transferenciaId}",
							compraPAH.getCompraEntidad().getTransaccionId() + "");
			// The payment key and ticket type come from the stored purchase, and the paths are
			// always requested with reenvio false.
			Object[] rutas = this.printAtHomeDAO.obtenerRutas(compraPAH
					.getCompraEntidad().getClaveFormaPago(), compraPAH
					.getTipoBoleto(), compraPAH.getCompraEntidad(), false);
			templateXML = (String) rutas[0];
			rutaPDF = (String) rutas[1] + nombreArchivo;
			this.logger.info("Ruta xml:" + templateXML);
			this.logger.info("Ruta pdf:" + rutaPDF);
			PDFCreador.generarPDFMultiple(templateXML, rutaPDF, compraPAH
					.getCompraEntidad().getListaBoletos());
		} catch (Exception e) {
			// Both paths are logged even when the failure happened before they were set, in which
			// case they are still empty.
			this.logger.error("Ruta xml:" + templateXML);
			this.logger.error("Ruta pdf:" + rutaPDF);
			this.logger.error("Error al generar PDF: ", e);
			this.generarEventoError(new ExceptionCmm("Error al generar PDF: ",
					e), "generaLocalBoletosPAHTransfer", new Object[] {
					transferenciaId, to, tipoFp });
			generoPDF = false;
		}
		if (generoPDF) {
			return rutaPDF;
		}
		return generoPDF + "";
	}

	/**
	 * Result codes: 1 when the mail was sent, -2 when the mailer returned false, and -1 for any
	 * exception, including DAO failures, which are swallowed here.
	 */
	@AnotacionMetodoAuditoria(Value = "public boolean generarInvitacion(int usuarioId, int eventoId, int presentacionId, String nombre, String to, String nota, int cantidad, int seccionId,int cantidadEstacionamiento)")
	public int generarInvitacion(int usuarioId, int eventoId,
			int presentacionId, String nombre, String to, String nota,
			int cantidad,int seccionId, int cantidadEstacionamiento) throws ExceptionCmm, Exception {
		int resp = 0;
		try {
			int transferenciaId = this.suitesDAO.generarInvitacion(usuarioId,
					eventoId, presentacionId, nombre, to, nota, cantidad, seccionId,cantidadEstacionamiento);
			// obtenerInfoInvitacion is called twice. This result supplies the recipient address,
			// and the second call fills the "info" template variable. The mail goes to
			// trans.getCorreo(); the to argument only appears in the template as "correo".
			TransferenciaEntidad trans = this.suitesDAO.obtenerInfoInvitacion(
					usuarioId, transferenciaId);
			Map templateVars = new HashMap();
			String subject = "Invitacion a evento Suite";
			MailerBss mailer = new MailerBss();
			templateVars.put("nombre", nombre);
			// The invitation id is converted to text and encrypted with Aes to form the code shown
			// in the mail.
			templateVars.put("codigo", Aes.encrypt(transferenciaId + ""));
			templateVars.put("correo", to);
			templateVars.put("info", this.suitesDAO.obtenerInfoInvitacion(
					usuarioId, transferenciaId));
			templateVars.put("nota", nota);
			resp = (mailer.enviarCorreo("no-reply@mailer.example", trans
					.getCorreo(), subject, "transferenciaSuiteTpl",
					templateVars, "")) ? 1 : -2;
		} catch (Exception e) {
			resp = -1;
		}
		return resp;
	}
	
	/**
	 * A re-send skips the status update and forces resp to 1. Otherwise the DAO's code decides,
	 * and mail is sent only when that code is 1.
	 */
	@AnotacionMetodoAuditoria(Value = "public int actualizarInvitacion(int usuarioId, int invitacionId, int estatusId, boolean reenvio)")
	public int actualizarInvitacion(int usuarioId, int invitacionId,
			int estatusId, boolean reenvio) throws ExceptionCmm, Exception {
		String subject = "";
		int resp = 0;
		if(reenvio){
			resp = 1;
		}else{
			resp = this.suitesDAO.actualizarInvitacion(usuarioId, invitacionId,
					estatusId);
		}
		if (resp == 1) {
			TransferenciaEntidad trans = this.suitesDAO.obtenerInfoInvitacion(
					usuarioId, invitacionId);
			Map templateVars = new HashMap();
			MailerBss mailer = new MailerBss();
			// Every template variable comes from the stored invitation. "correo" is the inviting
			// user's address, not the guest's.
			templateVars.put("nombre", trans.getNombre());
			templateVars.put("codigo", Aes.encrypt(invitacionId + ""));
			templateVars.put("correo", trans.getUsuarioCorreo());
			templateVars.put("info", trans);
			templateVars.put("nota", trans.getNota());
			String template = "";
			String usuarioSistema = "no-reply@mailer.example";
			// Statuses 0 and 1 mail the inviting user, while 2, 3 and 4 mail the guest. Any other
			// status sends nothing but still returns 1. Mailer results are ignored in every
			// branch.
			switch (estatusId) {
			case 0:
				subject = "Invitacion a evento Suite Declinada";
				template = "transferenciaSuiteDesclinadoTpl";
				mailer.enviarCorreo(usuarioSistema, trans.getUsuarioCorreo(),
						subject, template, templateVars, "");
				break;
			case 1:
				subject = "Invitacion a evento Suite Aceptada";
				template = "transferenciaSuiteAceptadoTpl";
				mailer.enviarCorreo(usuarioSistema, trans.getUsuarioCorreo(),
						subject, template, templateVars, "");
				break;
			case 2:
				subject = "Invitacion a evento Suite Envio de boletos";
				template = "transferenciaSuiteEnvioTpl";
				// Status 2 prints with language "1" and the print-at-home format, forwarding
				// reenvio so a re-send reuses the stored seats.
				ResultadoEntidad res = this.imprimirLugaresInvitadoSuites(usuarioId, trans.getSuiteId(), 
						trans.getPresentacionId(),
						trans.getCantidad(), trans.getEventoId(), "1",
						PrintAtHomeDAO.FORMATO_PAH, reenvio, invitacionId,trans.getCantidadEstacionamiento(),
						trans.getEstacionamientoId());
				// On success every generated PDF is attached. On failure the print code replaces
				// resp, for example -1 after an exception, and no mail is sent.
				if(res.getRespuesta() == 1){
					List<String> rutaPDF = res.getResultadoList();
					mailer.enviarCorreo(usuarioSistema, trans.getCorreo(),
							subject, template, templateVars, rutaPDF);
				}else{
					resp = res.getRespuesta();
				}
				break;
			case 3:
				subject = "Invitacion a evento Suite Cancelada";
				template = "transferenciaSuiteCancelacionTpl";
				mailer.enviarCorreo(usuarioSistema, trans.getCorreo(),
						subject, template, templateVars, "");
				break;
			case 4:
				subject = "Invitacion a evento Suite";
				template = "transferenciaSuiteTpl";
				mailer.enviarCorreo(usuarioSistema, trans.getCorreo(),
						subject, template, templateVars, "");
				break;
			}
		}
		return resp;
	}

	/**
	 * Rebuilds the seat PDF for an earlier transaction, always using the re-send paths. A new
	 * reservation is still generated, and the file is named after that reservation id rather than
	 * transaccionId.
	 */
	@AnotacionMetodoAuditoria(Value = "public String imprimirLugaresSuites(int usuarioId, int suiteId, int presentacionId, int cantidad, int eventoId, String lenguajeId, String tipoFp, Boolean reenvio,int  transferenciaId)")
	public ResultadoEntidad reImprimirLugaresSuites(int usuarioId, int eventoId,
			String lenguajeId, String tipoFp, int transaccionId)
			throws ExceptionCmm {
		ResultadoEntidad resp = new ResultadoEntidad();
		ArrayList<BoletosEntidad> resultado = null;
		String templateXML = "";
		String rutaPDF = "";
		DatosCompraPAH compraPAH = new DatosCompraPAH();
		ImpresionResultadoEntidad impResultado = new ImpresionResultadoEntidad();
		try {
			compraPAH.getCompraEntidad().setTemplate(" ");
			ArrayList<Integer> trans = suitesDAO.generaTransaccionReservasion(
					eventoId, usuarioId);
			
			// The seats are loaded by transaccionId, with the reservation's second element passed
			// as a further id, as in the other methods.
			resultado = suitesDAO.obtenerLugares(usuarioId,
					lenguajeId, trans.get(1),transaccionId);
			
			
			Object[] rutas = this.printAtHomeDAO.obtenerRutas(tipoFp, PrintAtHomeDAO.TIPO_BOLETO_SUITE,
					compraPAH.getCompraEntidad(), true);
			templateXML = (String) rutas[0];
			rutaPDF = (String) rutas[1]
					+ Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace(
							"{transaccionId}", trans.get(0) + "");
			
			PDFCreador.generarPDFMultiple(templateXML, rutaPDF,
					resultado);
			// Success is reported whenever no exception occurred, with no check on how many seats
			// were returned.
			resp.setRespuesta(1);
			resp.setResultado(rutaPDF);
			
		} catch (Exception e) {
			resp.setRespuesta(-1);
			this.generarEventoError(new ExceptionCmm("imprimirLugaresSuites", e));
		}
		
		return resp;
	}

}
