/*
 * Wraps ticket and payment-format generation for a purchase or transfer: each public generation
 * method hands the work to a PrintAtHomeDAO created in the constructor, logs the outcome, and
 * turns any exception into false or an empty string instead of throwing. The constructor also
 * builds the FreeMarker configuration that is stored statically and read by Pago through getCfg.
 * enviaBoletosTrasladoAbono runs its own path: it builds a CompraPAHEntidad from the tickets, asks
 * the DAO for the template and output paths, writes a multi-ticket PDF and then mails it through
 * Compra.
 */
package com.sb.formato.bss;

import com.sb.core.bss.BaseBss;
import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;
import com.sb.core.dao.utils.AuditoriaDAO;
import com.sb.formato.dao.PrintAtHomeDAO;
import com.sb.formato.entidades.BoletoPAHEntidad;
import com.sb.formato.entidades.CompraPAHEntidad;
import com.sb.formato.utils.CONFIG;
import com.sb.formato.utils.PDFCreador;
import com.sb.formato.utils.Plantilla;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;

public class PrintAtHomeBss extends BaseBss {

	private static Logger logger = Logger.getLogger(PrintAtHomeBss.class);
	/**
	 * Set only in the constructor; every generation method, and the path lookup in
	 * enviaBoletosTrasladoAbono, goes through this one instance.
	 */
	private PrintAtHomeDAO printAtHomeDAO;
	/**
	 * Used only by enviaBoletosTrasladoAbono, to send the mail that carries the generated PDF.
	 */
	private Compra compra = new Compra();
	/**
	 * This field is static and every constructor replaces it, once the new configuration is
	 * whole. getCfg, also used by Pago, returns the configuration of the most recently built
	 * instance.
	 */
	private static volatile Configuration cfg = new Configuration();

	private AuditoriaDAO auditDAO= new AuditoriaDAO();
	
	/**
	 * A failure while setting the template directory is logged, not thrown, so construction still
	 * finishes and publishes a configuration that has no template directory set.
	 */
	public PrintAtHomeBss() throws Exception {
		
		logger.info("[EnvioCorreos] --- Version:" + CONFIG.VERSION + " ---");
		printAtHomeDAO = new PrintAtHomeDAO();
	      // Initialize the FreeMarker configuration;
		Configuration nuevaCfg = new Configuration();
		try {
		nuevaCfg.setDirectoryForTemplateLoading(
	              new File(BaseDAO.configPAH.getString("rutaCorreoTpl")));
		} catch (IOException ex) {
			logger.error("[EnvioCorreos]",ex);
			}
		
		catch (Exception e) {	
			logger.error("[EnvioCorreos]" + " configurar auditoria en bss", e);
		}
	      // Set an object wrapper
	      nuevaCfg.setObjectWrapper(new DefaultObjectWrapper());
	      // Assigned last, so a reader of the volatile field sees either the old configuration or
	      // the new one with its object wrapper already set.
	      cfg = nuevaCfg;
	}
	
	/**
	 * Before any instance is built, this returns the plain Configuration created when the class
	 * loads.
	 */
	public static Configuration getCfg() {
		return cfg;
	}
	
	@Deprecated
	private void apprender(){
		SimpleLayout layout = new SimpleLayout();
		FileAppender appender = null;
		try {
			appender = new FileAppender(layout,"/tmp/procesoPagosOxxo/log_PrintAtHome.txt",false);
		} catch (Exception e) {}
		logger.addAppender(appender);
		logger.setLevel(Level.DEBUG);
		logger.debug("[apprender]Aplicacion PrintAtHome iniciada.");
	}

	@Deprecated
	private void processFile(int transaccionId, String to,
			String tipoFP) throws InterruptedException, IOException {		
		String texto = leerDatos();
		logger.info("[processFile]Archivo de datos leído con exito:\n" + texto);
		generarTickets(transaccionId, to,tipoFP);
		logger.info("[processFile]Aplicacion ProcesaArchivoOxxo terminada.");
	}
	
	/**
	 * Writes the message and every frame of this exception's own stack as one error entry, one
	 * frame per line. For message "x" and two frames the text is "\nx\nframe1\nframe2\n"; frames
	 * of a wrapped cause are not included.
	 */
	public  static void logearExcepcion(Exception e){
		StackTraceElement[] pila = e.getStackTrace();
		String traza = "\n" + e.getMessage()+"\n";
		for(int i=0;i<pila.length;i++){
			traza += pila[i].toString() + "\n";
		}
		logger.error(traza);
	}
	
	/**
	 * Reads the whole file line by line and appends "\n" after each line, so a file of two lines
	 * gives "a\nb\n" and an empty file gives "".
	 */
	private String leerDatos() throws IOException {
		String s;
		StringBuilder textoDeCorreo = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("C://Oxxo//pagosOxxo.dat")));
		while ((s = in.readLine()) != null)
			textoDeCorreo.append(s).append("\n");
		return textoDeCorreo.toString();
	}


	/**
	 * Same as the three-argument form with reenvio set to false.
	 */
	public boolean generarTicketsTransferencia(int transferenciaId, String tipoFP) throws InterruptedException{
		return generarTicketsTransferencia(transferenciaId, tipoFP, false);
	}
	
	public boolean generarTickets(int transaccionId, String to,
			String tipoFP) throws InterruptedException{
		return generarTickets(transaccionId, to, tipoFP, false);
	}
	
	/**
	 * Returns true only when the DAO reports success; any exception is logged twice, once as a
	 * trace and once with the logger, and the method returns false.
	 */
	public  boolean generarTickets(int transaccionId, String to,
			String tipoFP, Boolean reenvio) throws InterruptedException {		
		boolean ejecutoConExito = false;
		try{
			ejecutoConExito = printAtHomeDAO.generaBoletosPAH(transaccionId, to, tipoFP, reenvio);
			logger.info("[generarTickets]" + "Se realizo todo el proceso de generar y enviar PDF con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarTickets] ", e);
		}
		return ejecutoConExito;
	}
	
	public boolean generarTicketsTransferencia(int transferenciaId, String tipoFP, Boolean reenvio) throws InterruptedException{
		boolean ejecutoConExito = false;
		try{
			ejecutoConExito= printAtHomeDAO.generaBoletosPAHTransferencia(transferenciaId, tipoFP, reenvio);
			logger.info("[generarTickets]" + "Se realizo todo el proceso de generar y enviar PDF con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarTickets] ", e);
		}
		return ejecutoConExito;
	}
	
	
	/* Metodos agregados para RPV */
	
	public boolean generarCompraRPV(int transaccionId, String to,
			String tipoFP) throws InterruptedException{		
		boolean ejecutoConExito = false;
		try {
			ejecutoConExito = printAtHomeDAO.generaCompraRPV(transaccionId, to, tipoFP);
			logger.info("[generarCompraRPV]" + "Se realizo todo el proceso con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarCompraRPV]", e);
		}
		return ejecutoConExito;
	}
	
	/*Metodos agregados para EAD, Entrega a Domicilio*/

	public boolean generarCompraEAD(int transaccionId, String to,
			String tipoFP) throws InterruptedException{		
		boolean ejecutoConExito = false;
		try {
			ejecutoConExito = printAtHomeDAO.generaCompraEAD(transaccionId, to, tipoFP);
			logger.info("[generarCompraEAD]" + "Se realizo todo el proceso con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarCompraEAD]", e);
		}
		return ejecutoConExito;
	}
	
		/**
		 * Although ExceptionCmm is declared, any exception from the DAO is caught here, so callers
		 * see only a false result.
		 */
		public boolean generaFormatoPago(int transaccionVentaId, String to,
				String claveTipoEnvio,String claveFormaPago) throws ExceptionCmm {
			boolean ejecutoConExito = false;
			try {
				ejecutoConExito = printAtHomeDAO.generaFormatoPago(transaccionVentaId, to, claveTipoEnvio,claveFormaPago);
				logger.info("[generaFormatoPago]" + "Se realizo todo el proceso con exito ==> " + ejecutoConExito);
			}catch (Exception e) {			
				logearExcepcion(e);
				logger.error("[generaFormatoPago]", e);
			}
			return ejecutoConExito;
		}
		
	/**
	 * Returns the DAO's string result; an empty string means the DAO threw, since it is the
	 * starting value and is kept on failure.
	 */
	public String generarTicketsLocal(int transaccionId, String to,	String tipoFP) throws InterruptedException{		
		String ejecutoConExito = "";
		try{
			ejecutoConExito = printAtHomeDAO.generaLocalBoletosPAH(transaccionId, to, tipoFP);
			logger.info("[generarTicketsLocal]" + "Se realizo todo el proceso con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarTicketsLocal]", e);
		}
		return ejecutoConExito;
	}
	
	/**
	 * Failure gives an empty string, as in generarTicketsLocal; the log tags reuse that method's
	 * name.
	 */
	public String obtenerPDFTransferencia(int transferenciaId, String to, String tipoFP) throws InterruptedException{
		String ejecutoConExito = "";
		try{
			// Loads the transfer under its id and returns the path of its tickets PDF.
			ejecutoConExito = printAtHomeDAO.generaLocalBoletosPAHTransfer(transferenciaId, to, tipoFP);
			logger.info("[generarTicketsLocal]" + "Se realizo todo el proceso con exito ==> " + ejecutoConExito);
		}catch (Exception e) {			
			logearExcepcion(e);
			logger.error("[generarTicketsLocal]", e);
		}
		return ejecutoConExito;
	}
	
	 /**
	 * Genera el PDF con los boletos de traslado de abono y lo envia por correo.
	 * @param datos datos adicionales para el correo; si es null se crea un mapa nuevo
	 * @param boletos boletos a incluir en el PDF
	 * @param destinatario correo del destinatario
	 * @return true si el correo se envio con exito
	 * @throws ExceptionCmm
	 */
	@AnotacionMetodoAuditoria(Value="public boolean enviaBoletosTrasladoAbono(Map<String, Object> datos, "
	 	+ "ArrayList<BoletoPAHEntidad> boletos, String destinatario)")
	public boolean enviaBoletosTrasladoAbono(Map<String, Object> datos, ArrayList<BoletoPAHEntidad> boletos, String destinatario) throws ExceptionCmm{
		CompraPAHEntidad compraEntidad = new CompraPAHEntidad();
		String templateXML="";
		String rutaPDF="";
		// If the template name cannot be obtained, a single space is stored so the entity still
		// carries a non-empty template value.
		try {
			compraEntidad.setTemplate( Plantilla.BOLETO_BENEFICIO_ABONO.getTemplateName(""));
		}catch(Exception ex){
			logger.error("No se pudo obtener la plantilla de beneficio abono", ex);
			compraEntidad.setTemplate(" ");
		}
		// boletos must not be null. When it is empty, no list is set and the transaccionId stays
		// at the entity's unset value, which then goes into the file name.
		if(boletos.size()>0){
			compraEntidad.setListaBoletos(boletos);
			compraEntidad.setTransaccionId(boletos.get(0).getTransaccionId());
		}
		boolean ejecutoConExito;
		try{

			//se conforma el nombre del archivo
			String nombreArchivo = Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace("{transaccionId}", compraEntidad.getTransaccionId()+"");
			// A caller's map is changed in place: its "compra" and "boletos" entries are
			// overwritten for the mail template.
			if(datos == null){
				datos = new HashMap<String, Object>();
			}
			datos.put("compra", compraEntidad);
			datos.put("boletos", boletos);
			
			// The first element is the XML template path and the second is a path prefix that the
			// file name is appended to.
			Object [] rutas = printAtHomeDAO.obtenerRutas(PrintAtHomeDAO.FORMATO_PAH, PrintAtHomeDAO.TIPO_BOLETO_NORMAL, compraEntidad, false);
			
			templateXML = (String)rutas[0];
			rutaPDF = ((String)rutas[1]) + nombreArchivo;
			logger.info("Ruta xml:" +templateXML);
			logger.info("Ruta pdf:"+rutaPDF);
			
			// The PDF must exist before enviaCorreo, because the mail is sent with rutaPDF.
			PDFCreador.generarPDFMultiple(templateXML,
					rutaPDF,
					boletos);		
			
			 //Se envia el correo con los datos de la compra	 	
			ejecutoConExito = compra.enviaCorreo(datos, compraEntidad, destinatario, rutaPDF, PrintAtHomeDAO.FORMATO_PAH, false, PrintAtHomeDAO.TIPO_ENVIO_TRASLADO_ABONO);
			logger.info("[enviaBoletosTransferenciaAbono]Se envio el email con los boletos de traslado de Abono con exito ==> " + ejecutoConExito);
		}catch(Exception e){
			logger.info("Ruta xml:" +templateXML);
			logger.info("Ruta pdf:"+rutaPDF);
			logger.error("[generarPDFMultiple] Error al generar PDF: traslado abono", e);	
			generarEventoError(new ExceptionCmm("[generarPDFMultiple] Error al generar PDF: ", e),"enviaBoletosTransferenciaAbono",new Object[]{boletos, destinatario});
			ejecutoConExito = false;
		}
		
		
		return ejecutoConExito;
	}
	

}
