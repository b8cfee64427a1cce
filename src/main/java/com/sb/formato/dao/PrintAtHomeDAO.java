/*
 * Reads purchase, reservation, transfer and resale-listing data from the Oracle stored procedures
 * of one package and turns the returned REF CURSORs into entity objects. From those entities it
 * renders ticket PDFs or payment-slip PDFs and hands them to the mail senders. Each reader opens a
 * connection from getConnectionVentas, registers the procedure's cursor out parameters, fills an
 * entity and returns a holder, handling SQL failures inside its own catch blocks through logging
 * and generarEventoError. The generating methods call a reader first, then obtenerRutas (or inline
 * routing) for template and output folder, then PDFCreador, then Compra, Pago or MailerBss.
 * Failures already logged come back as false or as the text "false".
 */
package com.sb.formato.dao;

import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;
import com.sb.formato.bss.Compra;
import com.sb.formato.bss.MailerBss;
import com.sb.formato.bss.Pago;
import com.sb.formato.bss.PrintAtHomeBss;
import com.sb.formato.entidades.BoletoListadoPAHEntidad;
import com.sb.formato.entidades.BoletoMembresiaEntidad;
import com.sb.formato.entidades.BoletoPAHEntidad;
import com.sb.formato.entidades.CompraEADEntidad;
import com.sb.formato.entidades.CompraPAHEntidad;
import com.sb.formato.entidades.CompraRPVEntidad;
import com.sb.formato.entidades.ConfiguracionTemplateEntidad;
import com.sb.formato.entidades.DatosCompraEAD;
import com.sb.formato.entidades.DatosCompraPAH;
import com.sb.formato.entidades.DatosCompraRPV;
import com.sb.formato.entidades.EstacionamientoCompradoEntidad;
import com.sb.formato.entidades.FormasPagoEntidad;
import com.sb.formato.entidades.FormatoPagoEntidad;
import com.sb.formato.entidades.ListadoEntidad;
import com.sb.formato.entidades.LugarCompradoEntidad;
import com.sb.formato.entidades.LugaresFormatoPagoEntidad;
import com.sb.formato.entidades.PuntoVentaEntidad;
import com.sb.formato.utils.PDFCreador;
import com.sb.formato.utils.Plantilla;
import com.sb.formato.utils.Utils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import oracle.jdbc.OracleTypes;
import org.apache.log4j.Logger;

public class PrintAtHomeDAO extends BaseDAO {

    /**
     * One Log4j logger for every method; the catch blocks log the template and PDF paths before
     * the exception, so a failed render can be matched to its files.
     */
    private static Logger logger = Logger.getLogger(PrintAtHomeDAO.class);
    /**
     * Ticket kinds that select a template family in obtenerRutas and a link in
     * generaLocalBoletosPAH; the readers switch a purchase to TIPO_BOLETO_CARRERA when a ticket
     * has both a distance and a category.
     */
    public static final String TIPO_BOLETO_CARRERA = "BOLETO_CARRERA";
    public static final String TIPO_BOLETO_NORMAL = "BOLETO";
    public static final String TIPO_BOLETO_SUITE = "BOLETO_SUITE";
    public static final String TIPO_BOLETO_SUITE_ESTACIONAMIENTO = "BOLETO_ESTACIONAMIENTO";
    /**
     * Payment-form keys, compared with caller arguments and with CLAVE_FORMA_PAGO values from the
     * cursors; FORMATO_PAH is the card key and decides whether card number and last four digits
     * are read.
     */
    public static final String FORMATO_PAH = "TARJETA_CREDITO";
    public static final String FORMATO_PAH_OXXO = "OXXO";
    public static final String FORMATO_PAH_EFECTIVO = "PAGO_EFECTIVO";
    public static final String FORMATO_PAH_ELEKTRA = "ELEKTRA";
    public static final String FORMATO_PAH_SPEI_SANTANDER = "SPEI_SANTANDER";
    public static final String FORMATO_PAH_CUPON = "CUPON";
    public static final String FORMATO_PAH_PAYPAL = "PAYPAL";
    public static final String FORMATO_PAH_TODITO_CASH = "TODITO_CASH";
    /**
     * Delivery-type keys handed to Compra.enviaCorreo so that each confirmation mail is built for
     * the way the tickets reach the buyer.
     */
    public static final String TIPO_ENVIO_RPV = "RECOGER_PUNTO_VENTA";
    public static final String TIPO_ENVIO_PAH = "IMPRIMIR_CASA";
    public static final String TIPO_ENVIO_EAD = "ENTREGA_DOMICILIO";
    public static final String TIPO_ENVIO_TRASLADO_ABONO = "TRASLADO_ABONO";
    /**
     * Package name that prefixes every procedure call, e.g. "{call
     * FORMATOS_SB_PKG.OBTEN_DATOS_COMPRA_PAH_PRC(?,?,?,?,?,?)}" while the default stands; each
     * QUERY is built at call time, so a value set by the constructor applies to all methods.
     */
    protected String packageOracleFormatos = "FORMATOS_SB_PKG";
    /**
     * A single Compra per DAO instance, reused by the RPV, EAD and PAH methods for confirmation
     * mails; the DAO keeps no other per-call state in fields.
     */
    private Compra compra = new Compra();

    public PrintAtHomeDAO() {
        try {
            // The configured "boletos_pkg" entry replaces the default package; any exception from
            // the lookup is swallowed, so a missing entry leaves FORMATOS_SB_PKG in use.
            packageOracleFormatos = common.getString("boletos_pkg");

        } catch (Exception ex) {

        }

    }

    public boolean generaBoletosPAH(int transaccionVentaId, String to, String tipoFp)
            throws ExceptionCmm {
        // First-send form: reenvio false makes obtenerRutas choose the regular output folders
        // rather than the resend ones.
        return generaBoletosPAH(transaccionVentaId, to, tipoFp, false);
    }
    /**
     * Confirms a purchase with the RPV delivery type: obtenerCompraRPV supplies the entity and the
     * insurance flag, and Compra.enviaCorreo sends them with TIPO_ENVIO_RPV. The sender's boolean
     * is the result; any exception on the way is logged through PrintAtHomeBss and an error event,
     * and turns into false.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaCompraRPV(int transaccionVentaId, String to, String claveFormaPago)")
    public boolean generaCompraRPV(int transaccionVentaId, String to, String claveFormaPago) throws ExceptionCmm {

        boolean ejecutoConExito;

        try {
            // obtenerCompraRPV catches its own SQL errors and still returns a holder, in which
            // setCompraEntidad was then never called; such a failure only shows here through what
            // enviaCorreo does with that holder.
            DatosCompraRPV compraRPV = obtenerCompraRPV(transaccionVentaId);
            ejecutoConExito = compra.enviaCorreo(compraRPV.getCompraEntidad(), to, claveFormaPago, compraRPV.isTieneSeguro(), TIPO_ENVIO_RPV);
            logger.info("[generaCompraRPV]Se envio el email de confirmacion de pago para recoger los boletos en punto de venta ==  > " + ejecutoConExito);
        } catch (Exception ex) {
            PrintAtHomeBss.logearExcepcion(ex);
            // The error event carries the method name and all three arguments, so the failed
            // transaction and recipient can be traced.
            generarEventoError(new ExceptionCmm("Error al obtener informacion de la compra RPV", ex), "generaCompraRPV", transaccionVentaId, to, claveFormaPago);

            ejecutoConExito = false;

        }

        return ejecutoConExito;
    }
    
    /**
     * Same flow as generaCompraRPV with TIPO_ENVIO_EAD; the payment key is also passed to the
     * reader because obtenerCompraEAD reads the card's last four digits only for card payments.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaCompraEAD(int transaccionVentaId, String to, String claveFormaPago)")
    public boolean generaCompraEAD(int transaccionVentaId, String to, String claveFormaPago) throws ExceptionCmm {

        boolean ejecutoConExito;

        try {
            DatosCompraEAD compraEAD = obtenerCompraEAD(transaccionVentaId, claveFormaPago);
            // The sender receives the insurance flag separately from the entity, taken from the
            // holder that the product loop of obtenerCompraEAD marked.
            ejecutoConExito = compra.enviaCorreo(compraEAD.getCompraEntidad(), to, claveFormaPago, compraEAD.isTieneSeguro(), TIPO_ENVIO_EAD);
            logger.info("[generaCompraEAD]Se envio el email de confirmacion de pago para orden con entrega a domicilio ==  > " + ejecutoConExito);
        } catch (Exception ex) {
            PrintAtHomeBss.logearExcepcion(ex);
            generarEventoError(new ExceptionCmm("Error al obtener informacion de la compra EAD", ex), "generaCompraEAD",transaccionVentaId,to,claveFormaPago);
            ejecutoConExito = false;
        }

        return ejecutoConExito;
    }

    /**
     * Renders a purchase's tickets into one PDF and mails it with TIPO_ENVIO_PAH; reenvio picks
     * the resend folders. Steps run in order: obtenerBoletos, obtenerRutas, PDFCreador,
     * Compra.enviaCorreo and, for secondary-market purchases, a listing notice through MailerBss.
     * The result is the ticket mail's outcome, or false when any step before the notice throws.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaBoletosPAH(int transaccionVentaId, String to, String tipoFp)")
    public boolean generaBoletosPAH(int transaccionVentaId, String to, String tipoFp,Boolean reenvio)
            throws ExceptionCmm {

        boolean ejecutoConExito = true;
        String templateXML = "";
        String rutaPDF = "";


        // Called outside the try: obtenerBoletos handles its own errors and always returns a
        // holder, and any exception caused by reading an unset entity below happens inside the
        // try, so it becomes false.
        DatosCompraPAH compraPAH = obtenerBoletos(transaccionVentaId);


        try {

            // obtenerRutas returns {template path, output folder}; the file name comes from
            // BOLETOS_OUT_CONFIG with each "{transaccionId}" replaced, e.g. transaction 1234 puts
            // "1234" where the placeholder stood.
            Object[] rutas = obtenerRutas(tipoFp, compraPAH.getTipoBoleto(), compraPAH.getCompraEntidad(),reenvio);
            templateXML = (String) rutas[0];//Se obtiene la plantilla a utilizar
            rutaPDF = (String) rutas[1] + Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace("{transaccionId}", compraPAH.getCompraEntidad().getTransaccionId() + "");
            logger.info("Ruta xml:" + templateXML);
            logger.info("Ruta pdf:" + rutaPDF);

        // With a membership the PDF is built from two templates: the ticket template fed with the
        // ticket list, then the membership template from rutaTemplatePah fed with a one-element
        // list holding the membership. datos is filled in the same order as templates.
        if (compraPAH.getCompraEntidad().hasMembresia()) {

            ArrayList<String> templates = new ArrayList<String>();
            ArrayList<ArrayList> datos = new ArrayList<ArrayList>();
            ArrayList membresia = new ArrayList();

            templates.add(templateXML);
            templates.add(configPAH.getString("rutaTemplatePah") + Plantilla.BOLETO_MEMBRESIA.getTemplateName());
            membresia.add(compraPAH.getCompraEntidad().getMembresia());

            datos.add(compraPAH.getCompraEntidad().getListaBoletos());
            datos.add(membresia);

            PDFCreador.generarPDFMultiple(templates, rutaPDF, datos);
        } else {
            // Without a membership a single template is applied to the ticket list.
            PDFCreador.generarPDFMultiple(templateXML, rutaPDF, compraPAH.getCompraEntidad().getListaBoletos());
        }
            // The PDF path is passed to the sender; this call's result becomes the method's
            // result, and the listing notice below never changes it.
            boolean envioCorreo = compra.enviaCorreo(compraPAH.getCompraEntidad(), to, rutaPDF, tipoFp, compraPAH.isTieneSeguro(), TIPO_ENVIO_PAH);
            ejecutoConExito = envioCorreo;
            
           MailerBss mailer = new MailerBss();

            // For secondary-market purchases (MERCADO_SECUNDARIO equal to 1) the listing side is
            // told the tickets sold, with ACCION_VENDIDOS. Only ExceptionCmm is caught here and
            // merely logged; any other exception from the notice reaches the outer catch and sets
            // false.
            if (compraPAH.getCompraEntidad().getMercadoSecundario()==1) {

            try {
                
                    mailer.enviaCorreoListados(transaccionVentaId,ListadoEntidad.ACCION_VENDIDOS,"");
            } catch (ExceptionCmm e) {
                logger.info("[enviaCorreoListados] error al enviar el correo al colocador:  " + e);
            }

            }

            logger.info("[generaBoletosPAH]Se envio el email con los boletos PAH con exito ==> " + envioCorreo);

        } catch (Exception ex) {

            // Both paths are logged again here; they are still "" when the failure came before
            // they were built.
            logger.info("Ruta xml:" + templateXML);
            logger.info("Ruta pdf:" + rutaPDF);

            logger.error("[generarPDFMultiple] Error al generar PDF: ", ex);
            generarEventoError(new ExceptionCmm("[generarPDFMultiple] Error al generar PDF: ", ex), "generaBoletosPAH", transaccionVentaId, to, tipoFp);
            ejecutoConExito = false;
        }

        return ejecutoConExito;
    }
    /**
     * Reads an RPV purchase from OBTEN_DATOS_COMPRA_RPV_PRC: the transaction id goes in and six
     * cursors come back in fixed order, namely header, seats, products, points of sale, membership
     * and payment info. SQL errors are logged and reported, and the holder is returned without an
     * entity.
     */
    @AnotacionMetodoAuditoria(Value = "public DatosCompraRPV obtenerCompraRPV(int transaccionVentaId)")
    public DatosCompraRPV obtenerCompraRPV(int transaccionVentaId) throws ExceptionCmm {

        DatosCompraRPV compraRPV = new DatosCompraRPV();
        final String QUERY = "{call " + packageOracleFormatos + ".OBTEN_DATOS_COMPRA_RPV_PRC(?,?,?,?,?,?,?)}";

        // The connection is taken before the try; the finally passes it to cleanVariables together
        // with the statement and the membership cursor.
        Connection conn = getConnectionVentas();
        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
        ResultSet rs5 = null;
        ResultSet rs6 = null;

        try {
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionVentaId);
            objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(7, OracleTypes.CURSOR);
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(2);
            rs2 = (ResultSet) objlStmnt.getObject(3);
            rs3 = (ResultSet) objlStmnt.getObject(4);
            rs4 = (ResultSet) objlStmnt.getObject(5);
            rs5 = (ResultSet) objlStmnt.getObject(6);
            rs6 = (ResultSet) objlStmnt.getObject(7);

            CompraRPVEntidad compraRPVEntidad = new CompraRPVEntidad();
            compraRPVEntidad.setTransaccionId(transaccionVentaId);
            LugarCompradoEntidad lugarCompradoEntidad;
            EstacionamientoCompradoEntidad estacionamientoCompradoEntidad;
            String terminacion = "";

            // Only the first header row is read; with no header row the entity keeps just its
            // transaction id while the lists still fill from the other cursors.
            if (rs.next()) {
                compraRPVEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                compraRPVEntidad.setFechaVenta(new Date(rs.getTimestamp("FECHA_VENTA").getTime()));
                compraRPVEntidad.setTotalPagar(rs.getDouble("TOTAL_PAGAR"));
                compraRPVEntidad.setMonto(rs.getDouble("MONTO"));
                compraRPVEntidad.setDescuentos(rs.getDouble("DESCUENTO"));
                compraRPVEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));
                compraRPVEntidad.setNombreEvento(rs.getString("EVENTO_NOMBRE"));
                compraRPVEntidad.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
                compraRPVEntidad.setClaveSecreta(rs.getString("CLAVE_ENTREGA"));
                compraRPVEntidad.setFechaValidaEntrega(rs.getString("FECHA_VALIDA_ENTREGA"));
                compraRPVEntidad.setNumeroTarjeta(rs.getString("NUMERO_TARJETA"));
                compraRPVEntidad.setParcializacion(rs.getInt("PARCIALIZACION"));
                compraRPVEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
                compraRPVEntidad.setNombreEnTarjeta(rs.getString("NOMBRE_EN_TARJETA"));
                compraRPVEntidad.setMercadoSecundario(rs.getInt("MERCADO_SECUNDARIO"));

            }
            // Each seat keeps both the raw price and the text from Utils.formatearMonto, so
            // templates need no formatting of their own.
            while (rs2.next()) {
                lugarCompradoEntidad = new LugarCompradoEntidad();
                lugarCompradoEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA_PRECIO"));
                lugarCompradoEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                lugarCompradoEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                lugarCompradoEntidad.setPrecio(rs2.getDouble("PRECIO"));
                lugarCompradoEntidad.setPrecioFormateado(Utils.formatearMonto(rs2.getDouble("PRECIO")));
                lugarCompradoEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                lugarCompradoEntidad.setCargoServicio(rs2.getDouble("CARGO_SERVICIO"));
                compraRPVEntidad.getListaLugares().add(lugarCompradoEntidad);
            }
            // Product rows become EstacionamientoCompradoEntidad items; the stored name goes
            // through reemplazaAcentos, but the keyword checks below use the raw name lowered.
            while (rs3.next()) {
                String nombreEst = rs3.getString("NOMBRE_PRODUCTO");
                String subtipoElemento = rs3.getString("SUBTIPO");
                estacionamientoCompradoEntidad = new EstacionamientoCompradoEntidad();
                estacionamientoCompradoEntidad.setNombreEstacionamiento(Utils.reemplazaAcentos(nombreEst));
                estacionamientoCompradoEntidad.setTipo(rs3.getString("TIPO"));
                estacionamientoCompradoEntidad.setPrecio(rs3.getDouble("PRECIO"));
                estacionamientoCompradoEntidad.setPrecioFormateado(Utils.formatearMonto(rs3.getDouble("PRECIO")));
                estacionamientoCompradoEntidad.setClaveConceptoPago(rs3.getString("CONCEPTO_PAGO"));
                estacionamientoCompradoEntidad.setSubtipo(subtipoElemento);
                compraRPVEntidad.getListaEstacionamientos().add(estacionamientoCompradoEntidad);

                // A product whose SUBTIPO contains "donativo" in any case marks a donation; with
                // several such products claveDonativo ends as the last one's CONCEPTO_PAGO.
                if (subtipoElemento.toLowerCase().contains("donativo")) {
                    compraRPVEntidad.setTieneDonativo(true);
                    compraRPVEntidad.setClaveDonativo(estacionamientoCompradoEntidad.getClaveConceptoPago());
                }

                // Insurance is found by name and needs both words, e.g. "Boleto con Seguro"
                // matches while "Seguro" alone does not; boletosAsegurados is set to 1 as a flag,
                // not as a count.
                if (nombreEst.toLowerCase().contains("boleto") && nombreEst.toLowerCase().contains("seguro")) {
                    compraRPV.setTieneSeguro(true);
                    compraRPVEntidad.setBoletosAsegurados(1);
                }
            }
            // Point-of-sale rows keep only name and city, in cursor order.
            while (rs4.next()) {
                PuntoVentaEntidad puntoVentaEntidad = new PuntoVentaEntidad();
                puntoVentaEntidad.setNombrePuntoVenta(rs4.getString("NOMBRE_PUNTO_VENTA"));
                puntoVentaEntidad.setNombreCiudad(rs4.getString("CIUDAD"));
                compraRPVEntidad.getListaPuntoVenta().add(puntoVentaEntidad);
            }


            // The card's last four characters are cut off, e.g. "4111111111111111" gives "1111";
            // with a null or empty number terminacion stays "" and the membership gets "".
            if (compraRPVEntidad.getNumeroTarjeta() != null && !compraRPVEntidad.getNumeroTarjeta().isEmpty()) {
                terminacion = compraRPVEntidad.getNumeroTarjeta();
                terminacion = terminacion.substring(terminacion.length() - 4, terminacion.length());
            }
            // Membership and payment cursors are read last; each helper returns null when its
            // cursor holds no row.
            compraRPVEntidad.setMembresia(obtenerMembresia(rs5, terminacion, false));
            compraRPVEntidad.setFormaPagoInfo(obtenerFormaPagoInfo(rs6));
            compraRPV.setCompraEntidad(compraRPVEntidad);

        } catch (SQLException e) {
            PrintAtHomeBss.logearExcepcion(e);
            generarEventoError(new ExceptionCmm("Error al obtener informacion de la compra RPV", e), "generaCompraRPV", transaccionVentaId);
        } finally {
            // Every cursor is passed to cleanVariables in the finally, so this runs whether
            // reading succeeded or not.
            cleanVariables(rs);
            cleanVariables(rs2);
            cleanVariables(rs3);
            cleanVariables(rs4);
            cleanVariables(rs6);
            cleanVariables(rs5,objlStmnt,conn );
        }
        return compraRPV;
    }

    /**
     * Reads a home-delivery purchase from OBTEN_DATOS_COMPRA_ENT_DOM_PRC, with seven cursors
     * labelled below. It fills the same header, seat and product fields as the RPV reader and adds
     * the delivery data. claveFormaPago decides whether card digits are read.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean obtenerCompraEAD(int transaccionVentaId, String claveFormaPago)")
    public DatosCompraEAD obtenerCompraEAD(int transaccionVentaId, String claveFormaPago) throws ExceptionCmm {

        DatosCompraEAD compraEAD = new DatosCompraEAD();
        final String QUERY = "{call " + packageOracleFormatos + ".OBTEN_DATOS_COMPRA_ENT_DOM_PRC(?,?,?,?,?,?,?,?)}";
        Connection conn = null;
        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
        ResultSet rs5 = null;
        ResultSet rs6 = null;
        ResultSet rs7 = null;

        try {
            // Here the connection is taken inside the try, so an SQLException from
            // getConnectionVentas is caught and reported like any other.
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionVentaId);
            objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);//DATOS CLIENTE
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);//ASIENTOS
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);//PRODUCTOS
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);//TIENDAS
            objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);//DATOS_ENTREGA
            objlStmnt.registerOutParameter(7, OracleTypes.CURSOR);//MEMBRESIA
            objlStmnt.registerOutParameter(8, OracleTypes.CURSOR);//FORMA_PAGO
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(2);
            rs2 = (ResultSet) objlStmnt.getObject(3);
            rs3 = (ResultSet) objlStmnt.getObject(4);
            rs4 = (ResultSet) objlStmnt.getObject(5);
            rs5 = (ResultSet) objlStmnt.getObject(6);
            rs6 = (ResultSet) objlStmnt.getObject(7);
            rs7 = (ResultSet) objlStmnt.getObject(8);

            CompraEADEntidad compraEADEntidad = new CompraEADEntidad();
            compraEADEntidad.setTransaccionId(transaccionVentaId);
            LugarCompradoEntidad lugarCompradoEntidad;
            EstacionamientoCompradoEntidad estacionamientoCompradoEntidad;
            String terminacion = "";

            if (rs.next()) {
                compraEADEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                compraEADEntidad.setFechaVenta(new Date(rs.getTimestamp("FECHA_VENTA").getTime()));
                compraEADEntidad.setTotalPagar(rs.getDouble("TOTAL_PAGAR"));
                compraEADEntidad.setMonto(rs.getDouble("MONTO"));
                compraEADEntidad.setDescuentos(rs.getDouble("DESCUENTO"));
                compraEADEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));
                compraEADEntidad.setNombreEvento(rs.getString("EVENTO_NOMBRE"));
                compraEADEntidad.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
                compraEADEntidad.setClaveSecreta(rs.getString("CLAVE_ENTREGA"));
                compraEADEntidad.setParcializacion(rs.getInt("PARCIALIZACION"));
                compraEADEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
                compraEADEntidad.setFechaValidaEntrega(rs.getString("FECHA_VALIDA_ENTREGA"));
                compraEADEntidad.setNombreEnTarjeta(rs.getString("NOMBRE_EN_TARJETA"));
                compraEADEntidad.setMercadoSecundario(rs.getInt("MERCADO_SECUNDARIO"));

                // Only card payments (FORMATO_PAH) read NUMERO_TARJETA, e.g. "5555444433331111"
                // gives "1111", which also becomes the entity's terminacionTarjeta; other forms
                // keep "".
                if (claveFormaPago.equals(FORMATO_PAH)) {
                    terminacion = rs.getString("NUMERO_TARJETA");
                    terminacion = terminacion.substring(terminacion.length() - 4, terminacion.length());
                    compraEADEntidad.setTerminacionTarjeta(terminacion);
                } else {
                    terminacion = "";
                }
            }
            while (rs2.next()) {
                lugarCompradoEntidad = new LugarCompradoEntidad();
                lugarCompradoEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA_PRECIO"));
                lugarCompradoEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                lugarCompradoEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                lugarCompradoEntidad.setPrecio(rs2.getDouble("PRECIO"));
                lugarCompradoEntidad.setPrecioFormateado(Utils.formatearMonto(rs2.getDouble("PRECIO")));
                lugarCompradoEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                lugarCompradoEntidad.setCargoServicio(rs2.getDouble("CARGO_SERVICIO"));
                compraEADEntidad.getListaLugares().add(lugarCompradoEntidad);
            }
            while (rs3.next()) {
                String nombreEst = rs3.getString("NOMBRE_PRODUCTO");
                String subtipoElemento = rs3.getString("SUBTIPO");
                estacionamientoCompradoEntidad = new EstacionamientoCompradoEntidad();
                estacionamientoCompradoEntidad.setNombreEstacionamiento(Utils.reemplazaAcentos(nombreEst));
                estacionamientoCompradoEntidad.setTipo(rs3.getString("TIPO"));
                estacionamientoCompradoEntidad.setPrecio(rs3.getDouble("PRECIO"));
                estacionamientoCompradoEntidad.setPrecioFormateado(Utils.formatearMonto(rs3.getDouble("PRECIO")));
                estacionamientoCompradoEntidad.setClaveConceptoPago(rs3.getString("CONCEPTO_PAGO"));
                estacionamientoCompradoEntidad.setSubtipo(subtipoElemento);
                compraEADEntidad.getListaEstacionamientos().add(estacionamientoCompradoEntidad);

                if (subtipoElemento.toLowerCase().contains("donativo")) {
                    compraEADEntidad.setTieneDonativo(true);
                    compraEADEntidad.setClaveDonativo(estacionamientoCompradoEntidad.getClaveConceptoPago());
                }
                if (nombreEst.toLowerCase().contains("boleto") && nombreEst.toLowerCase().contains("seguro")) {
                    compraEAD.setTieneSeguro(true);
                    compraEADEntidad.setBoletosAsegurados(1);
                }
            }
            while (rs4.next()) {
                PuntoVentaEntidad puntoVentaEntidad = new PuntoVentaEntidad();
                puntoVentaEntidad.setNombrePuntoVenta(rs4.getString("NOMBRE_PUNTO_VENTA"));
                puntoVentaEntidad.setNombreCiudad(rs4.getString("CIUDAD"));
                compraEADEntidad.getListaPuntoVenta().add(puntoVentaEntidad);
            }

            // Each delivery row overwrites the previous one, so the last row wins; city and state
            // are joined with a comma, e.g. "Guadalajara" and "Jalisco" give "Guadalajara,
            // Jalisco".
            while (rs5.next()) {
                compraEADEntidad.setTelefono(rs5.getString("TELEFONOS"));
                compraEADEntidad.setDomicilio(rs5.getString("DOMICILIO"));
                compraEADEntidad.setEstadoCiudad(rs5.getString("CIUDAD") + ", " + rs5.getString("ESTADO"));
                compraEADEntidad.setTipoEntrega(rs5.getString("TIPO_ENTREGA"));
                compraEADEntidad.setDestinatario(rs5.getString("NOMBRE"));
                compraEADEntidad.setDisponibilidad(rs5.getString("DISPONIBILIDAD"));
            }

            // The membership receives terminacion, which is "" for non-card payments.
            compraEADEntidad.setMembresia(obtenerMembresia(rs6, terminacion, false));
            compraEADEntidad.setFormaPagoInfo(obtenerFormaPagoInfo(rs7));
            compraEAD.setCompraEntidad(compraEADEntidad);

        } catch (SQLException e) {
            PrintAtHomeBss.logearExcepcion(e);
            generarEventoError(new ExceptionCmm("Error al obtener datos de la compra EAD", e), "generaCompraEAD", transaccionVentaId, claveFormaPago);
        } finally {
            // All seven cursors, the statement and the connection reach cleanVariables in the
            // finally.
            cleanVariables(rs);
            cleanVariables(rs2);
            cleanVariables(rs3);
            cleanVariables(rs4);
            cleanVariables(rs5);
            cleanVariables(rs7);
            cleanVariables(rs6,objlStmnt,conn);
        }

        return compraEAD;
    }
    /**
     * Builds and mails the payment slip for a reservation from OBTEN_DATOS_RESERVACION_PRC. Totals
     * are summed from the header and the products, a template is picked by payment key and
     * secondary-market flag, then PDFCreador renders it and Pago.enviaCorreoReservacion sends it
     * with a ConfiguracionTemplateEntidad. Returns the sender's result, or false after any
     * exception.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaFormatoPago(int transaccionVentaId, String to, String claveTipoEnvio, String claveFormaPago)")
    public boolean generaFormatoPago(int transaccionVentaId, String to, String claveTipoEnvio, String claveFormaPago) throws ExceptionCmm {

        boolean ejecutoConExito = true;
        boolean tieneSeguro = false;
        boolean tieneMembresia = false;
        String templateXML = "";
        String rutaPDF = null;
        // Placeholders: transaction id, payment key, then five cursors (header, seats, products,
        // delivery, payment info).
        final String QUERY = "{call " + packageOracleFormatos + ".OBTEN_DATOS_RESERVACION_PRC(?,?,?,?,?,?,?)}";
        Connection conn = null;
        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
        ResultSet rs5 = null;
        String tipoBoleto = TIPO_BOLETO_NORMAL;//Se usa el template de boletos normales
        LugaresFormatoPagoEntidad lugaresFormatoPagoEntidad;
        EstacionamientoCompradoEntidad productoEntidad;

        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionVentaId);
            objlStmnt.setString(2, claveFormaPago);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);//PRODUCTOS
            objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);//DATOS_ENTREGA
            objlStmnt.registerOutParameter(7, OracleTypes.CURSOR);//FORMA_PAGO
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(3);
            rs2 = (ResultSet) objlStmnt.getObject(4);
            rs3 = (ResultSet) objlStmnt.getObject(5);
            rs4 = (ResultSet) objlStmnt.getObject(6);
            rs5 = (ResultSet) objlStmnt.getObject(7);
            FormatoPagoEntidad formatoPagoEntidad = new FormatoPagoEntidad();
            // Both start at zero: otros is accumulated below and cargoEnvio must stay 0 when no
            // shipping product exists, since both enter the total.
            formatoPagoEntidad.setCargoEnvio(0);
            formatoPagoEntidad.setOtros(0);
            // The transaction id used in the PDF name comes from this row, not from the parameter.
            if (rs.next()) {
                formatoPagoEntidad.setTransaccionId(rs.getInt("TRANSACCION_VENTA_ID"));
                formatoPagoEntidad.setClaveSecreta(rs.getInt("CLAVE_SECRETA"));
                formatoPagoEntidad.setCodigoBarras(rs.getString("CODIGO_BARRAS"));
                formatoPagoEntidad.setFechaLimitePago(new Date(rs.getTimestamp("FECHA_LIMITE_PAGO").getTime()));
                formatoPagoEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                formatoPagoEntidad.setFechaReservacion(new Date(rs.getTimestamp("FECHA_RESERVACION").getTime()));
                formatoPagoEntidad.setNombreRecinto(rs.getString("RECINTO"));
                formatoPagoEntidad.setNombreEvento(rs.getString("EVENTO"));
                formatoPagoEntidad.setNombrePresentacion(rs.getString("PRESENTACION"));
                formatoPagoEntidad.setFechaPresentacion(new Date(rs.getTimestamp("FECHA_PRESENTACION").getTime()));
                formatoPagoEntidad.setNumBoletos(rs.getInt("NUMERO_BOLETOS"));
                formatoPagoEntidad.setNombreSeccion(rs.getString("SECCION"));
                formatoPagoEntidad.setNombreZonaPrecio(rs.getString("ZONA_PRECIO"));
                formatoPagoEntidad.setSubTotal(rs.getDouble("SUBTOTAL"));
                formatoPagoEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));
                formatoPagoEntidad.setMercadoSecundario(rs.getInt("MERCADO_SECUNDARIO"));

            }
            // Products are read before seats so that tieneSeguro is already known when each seat's
            // insured flag is set.
            while (rs3.next()) {
                String nombreEst = rs3.getString("NOMBRE_PRODUCTO");
                productoEntidad = new EstacionamientoCompradoEntidad();
                productoEntidad.setNombreEstacionamiento(Utils.reemplazaAcentos(nombreEst));
                productoEntidad.setTipo(rs3.getString("TIPO"));
                productoEntidad.setPrecio(rs3.getDouble("PRECIO"));
                productoEntidad.setPrecioFormateado(Utils.formatearMonto(rs3.getDouble("PRECIO")));
                formatoPagoEntidad.getListaProductos().add(productoEntidad);
                
                
                // An insurance product also records its price as montoSeguro; a later one replaces
                // an earlier one.
                if (nombreEst.toLowerCase().contains("boleto") && nombreEst.toLowerCase().contains("seguro")) {
                    formatoPagoEntidad.setMontoSeguro(rs3.getDouble("PRECIO"));
                    tieneSeguro = true;
                }
                // Shipping is a product whose lowered name contains "envío" with the accent; its
                // price replaces cargoEnvio rather than adding to it.
                if (nombreEst.toLowerCase().contains("envío")) {
                    formatoPagoEntidad.setCargoEnvio(rs3.getDouble("PRECIO"));
                }
                
                // Every other product, insurance included, adds its price to otros, e.g. insurance
                // 50 plus parking 100 give otros 150.
                if (!nombreEst.toLowerCase().contains("envío")) {
                    formatoPagoEntidad.setOtros(formatoPagoEntidad.getOtros() + rs3.getDouble("PRECIO"));
                }
                // A MEMBRESIA value of 1 on any product switches the template to its "Mem" variant
                // below.
                if (rs3.getInt("MEMBRESIA") == 1) {
                    tieneMembresia = true;
                }
                
            }
            // Every seat gets the same insured flag: all seats are insured or none.
            while (rs2.next()) {
                lugaresFormatoPagoEntidad = new LugaresFormatoPagoEntidad();
                lugaresFormatoPagoEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                lugaresFormatoPagoEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                lugaresFormatoPagoEntidad.setCosto(rs2.getDouble("MONTO"));
                lugaresFormatoPagoEntidad.setAsegurado(tieneSeguro);
                formatoPagoEntidad.getListaLugares().add(lugaresFormatoPagoEntidad);
            }
            ConfiguracionTemplateEntidad config = new ConfiguracionTemplateEntidad();
            config.setTieneEntregaDomicilio(false);
            // Any delivery row turns tieneEntregaDomicilio on, and the last row's values remain.
            while (rs4.next()) {
                formatoPagoEntidad.setTelefono(rs4.getString("TELEFONOS"));
                formatoPagoEntidad.setDomicilio(rs4.getString("DOMICILIO"));
                formatoPagoEntidad.setEstadoCiudad(rs4.getString("CIUDAD") + ", " + rs4.getString("ESTADO"));
                formatoPagoEntidad.setTipoEntrega(rs4.getString("TIPO_ENTREGA"));
                formatoPagoEntidad.setDestinatario(rs4.getString("NOMBRE"));
                formatoPagoEntidad.setDisponibilidad(rs4.getString("DISPONIBILIDAD"));
                config.setTieneEntregaDomicilio(true);

            }
            formatoPagoEntidad.setFormaPagoInfo(obtenerFormaPagoInfo(rs5));
            // Total = subtotal + service charge + shipping + other products, e.g. 1000 + 150 + 80
            // + 50 = 1280.
            formatoPagoEntidad.setTotal(formatoPagoEntidad.getSubTotal() + formatoPagoEntidad.getCargoServicio() + formatoPagoEntidad.getCargoEnvio() + formatoPagoEntidad.getOtros());
            // template is a single space here, so each ternary below always takes the Plantilla
            // default name.
            String template = " ";

            if (tipoBoleto.equals(TIPO_BOLETO_NORMAL)) {

                // All slip templates and PDFs use the rutaTemplateOxxo and rutaArchivoOxxo
                // folders; OXXO picks its "_MS" template when MERCADO_SECUNDARIO is 1, and the
                // name carries the transaction id, e.g. "formatoPagoOxxo_5678.pdf".
                if (claveFormaPago.equals(FORMATO_PAH_OXXO)) {

                    if (formatoPagoEntidad.getMercadoSecundario() == 1) {
                        templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_OXXO_MS.getTemplateName() : template);
                        rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoOxxo_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                    } else {
                        templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_OXXO.getTemplateName() : template);
                        rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoOxxo_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                    }

                } else if (claveFormaPago.equals(FORMATO_PAH_SPEI_SANTANDER)) {
                    templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_SPEI_SANTANDER.getTemplateName() : template);
                    rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoSpei_" + formatoPagoEntidad.getTransaccionId() + ".pdf";

                } else if (claveFormaPago.equals(FORMATO_PAH_EFECTIVO)) {
                    templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_COBRO_EFECTIVO.getTemplateName() : template);
                    rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoCobroEfectivo_" + formatoPagoEntidad.getTransaccionId() + ".pdf";

                } else {
                    if (formatoPagoEntidad.getMercadoSecundario() == 1) {
                        templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_ELEKTRA_MS.getTemplateName() : template);
                        rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoElektra_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                    } else {
                        templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_ELEKTRA.getTemplateName() : template);
                        rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoElektra_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                    }
                }
                
                // The extension is added to the chosen base name, e.g. base "X" becomes "XMem.xml"
                // with a membership and "X.xml" without.
                if (tieneMembresia) {

                    templateXML = templateXML + "Mem.xml";
                } else {

                    templateXML = templateXML + ".xml";
                }
            } else {
                logger.error("[generaFormatoPago] no se pudieron crear las rutas {templateXML,rutaPDF}" + rutaPDF);
                logger.error("[generaFormatoPago]TipoBoleto [" + tipoBoleto + "]");

                logger.error("[generaFormatoPago]rutaTemplateOxxo [" + configPAH.getString("rutaTemplateOxxo") + "]");
                logger.error("[generaFormatoPago]rutaArchivoOxxo [" + configPAH.getString("rutaArchivoOxxo") + "]");

                return false;

            }
            
            logger.info("templateXML: "+templateXML);
            logger.info("rutaPDF: "+rutaPDF);

            PDFCreador.generarPDF(templateXML,rutaPDF, formatoPagoEntidad);

            Pago correoPago = new Pago();

            // The config already holds tieneEntregaDomicilio from the delivery loop; delivery key,
            // PDF path, insurance flag and payment key are added before sending.
            config.setClaveTipoEnvio(claveTipoEnvio);
            config.setRutaPDF(rutaPDF);
            config.setTieneSeguro(tieneSeguro);
            config.setFormatoPago(claveFormaPago);

            ejecutoConExito = correoPago.enviaCorreoReservacion(formatoPagoEntidad, to, config);

        } catch (SQLException sqlE) {
            logger.error("[generaFormatoPago]", sqlE);
            generarEventoError(new ExceptionCmm("Error al actualizar datos de la posible venta web", sqlE), "generaFormatoPago", transaccionVentaId, to, claveTipoEnvio,claveFormaPago);
            ejecutoConExito = false;
        } catch (Exception ex) {
            logger.error("[generaFormatoPago]", ex);
            generarEventoError(new ExceptionCmm("Error al actualizar datos de la posible venta web", ex), "generaFormatoPago", transaccionVentaId, to, claveTipoEnvio,claveFormaPago);
            ejecutoConExito = false;
        } finally {
            // The statement and connection go to cleanVariables with the seats cursor; the others
            // follow separately.
            cleanVariables(rs);
            cleanVariables(rs2, objlStmnt, conn);
            cleanVariables(rs3);
            cleanVariables(rs4);
            cleanVariables(rs5);
        }
        return ejecutoConExito;
    }
    /**
     * Variant of generaFormatoPago whose slip template name comes from the payment-info cursor.
     * The header does not read MERCADO_SECUNDARIO, and the routing has no "_MS" templates and no
     * PAGO_EFECTIVO branch.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaFormatoPago(int transaccionVentaId, String to, String claveTipoEnvio, String claveFormaPago)")
    public boolean generaFormatoPago2(int transaccionVentaId, String to, String claveTipoEnvio, String claveFormaPago) throws ExceptionCmm {

        boolean ejecutoConExito = true;
        boolean tieneSeguro = false;
        boolean tieneMembresia = false;
        String templateXML = "";
        String rutaPDF = null;
        final String QUERY = "{call " + packageOracleFormatos + ".OBTEN_DATOS_RESERVACION_PRC(?,?,?,?,?,?,?)}";
        Connection conn = null;
        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
        ResultSet rs5 = null;
        String tipoBoleto = TIPO_BOLETO_NORMAL;//Se usa el template de boletos normales
        LugaresFormatoPagoEntidad lugaresFormatoPagoEntidad;
        EstacionamientoCompradoEntidad productoEntidad;

        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionVentaId);
            objlStmnt.setString(2, claveFormaPago);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);//PRODUCTOS
            objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);//DATOS_ENTREGA
            objlStmnt.registerOutParameter(7, OracleTypes.CURSOR);//FORMA_PAGO
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(3);
            rs2 = (ResultSet) objlStmnt.getObject(4);
            rs3 = (ResultSet) objlStmnt.getObject(5);
            rs4 = (ResultSet) objlStmnt.getObject(6);
            rs5 = (ResultSet) objlStmnt.getObject(7);
            FormatoPagoEntidad formatoPagoEntidad = new FormatoPagoEntidad();
            formatoPagoEntidad.setCargoEnvio(0);
            formatoPagoEntidad.setOtros(0);
            if (rs.next()) {
                formatoPagoEntidad.setTransaccionId(rs.getInt("TRANSACCION_VENTA_ID"));
                formatoPagoEntidad.setClaveSecreta(rs.getInt("CLAVE_SECRETA"));
                formatoPagoEntidad.setCodigoBarras(rs.getString("CODIGO_BARRAS"));
                formatoPagoEntidad.setFechaLimitePago(new Date(rs.getTimestamp("FECHA_LIMITE_PAGO").getTime()));
                formatoPagoEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                formatoPagoEntidad.setFechaReservacion(new Date(rs.getTimestamp("FECHA_RESERVACION").getTime()));
                formatoPagoEntidad.setNombreRecinto(rs.getString("RECINTO"));
                formatoPagoEntidad.setNombreEvento(rs.getString("EVENTO"));
                formatoPagoEntidad.setNombrePresentacion(rs.getString("PRESENTACION"));
                formatoPagoEntidad.setFechaPresentacion(new Date(rs.getTimestamp("FECHA_PRESENTACION").getTime()));
                formatoPagoEntidad.setNumBoletos(rs.getInt("NUMERO_BOLETOS"));
                formatoPagoEntidad.setNombreSeccion(rs.getString("SECCION"));
                formatoPagoEntidad.setNombreZonaPrecio(rs.getString("ZONA_PRECIO"));
                formatoPagoEntidad.setSubTotal(rs.getDouble("SUBTOTAL"));
                formatoPagoEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));

            }
            // As in generaFormatoPago, products come before seats so each seat's insured flag is
            // known when the seat is built.
            while (rs3.next()) {
                String nombreEst = rs3.getString("NOMBRE_PRODUCTO");
                productoEntidad = new EstacionamientoCompradoEntidad();
                productoEntidad.setNombreEstacionamiento(Utils.reemplazaAcentos(nombreEst));
                productoEntidad.setTipo(rs3.getString("TIPO"));
                productoEntidad.setPrecio(rs3.getDouble("PRECIO"));
                productoEntidad.setPrecioFormateado(Utils.formatearMonto(rs3.getDouble("PRECIO")));
                formatoPagoEntidad.getListaProductos().add(productoEntidad);
                if (nombreEst.toLowerCase().contains("boleto") && nombreEst.toLowerCase().contains("seguro")) {
                    formatoPagoEntidad.setMontoSeguro(rs3.getDouble("PRECIO"));
                    tieneSeguro = true;
                }
                if (nombreEst.toLowerCase().contains("envío")) {
                    formatoPagoEntidad.setCargoEnvio(rs3.getDouble("PRECIO"));
                }
                if (!nombreEst.toLowerCase().contains("envío")) {
                    formatoPagoEntidad.setOtros(formatoPagoEntidad.getOtros() + rs3.getDouble("PRECIO"));
                }
                if(rs3.getInt("MEMBRESIA")==1){
                    tieneMembresia = true;
                }
            }
            while (rs2.next()) {
                lugaresFormatoPagoEntidad = new LugaresFormatoPagoEntidad();
                lugaresFormatoPagoEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                lugaresFormatoPagoEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                lugaresFormatoPagoEntidad.setCosto(rs2.getDouble("MONTO"));
                lugaresFormatoPagoEntidad.setAsegurado(tieneSeguro);
                formatoPagoEntidad.getListaLugares().add(lugaresFormatoPagoEntidad);
            }
            ConfiguracionTemplateEntidad config = new ConfiguracionTemplateEntidad();
            config.setTieneEntregaDomicilio(false);
            while (rs4.next()) {
                formatoPagoEntidad.setTelefono(rs4.getString("TELEFONOS"));
                formatoPagoEntidad.setDomicilio(rs4.getString("DOMICILIO"));
                formatoPagoEntidad.setEstadoCiudad(rs4.getString("CIUDAD") + ", " + rs4.getString("ESTADO"));
                formatoPagoEntidad.setTipoEntrega(rs4.getString("TIPO_ENTREGA"));
                formatoPagoEntidad.setDestinatario(rs4.getString("NOMBRE"));
                formatoPagoEntidad.setDisponibilidad(rs4.getString("DISPONIBILIDAD"));
                config.setTieneEntregaDomicilio(true);

            }
            formatoPagoEntidad.setFormaPagoInfo(obtenerFormaPagoInfo(rs5));
            formatoPagoEntidad.setTotal(formatoPagoEntidad.getSubTotal() + formatoPagoEntidad.getCargoServicio() + formatoPagoEntidad.getCargoEnvio() + formatoPagoEntidad.getOtros());
            // TEMPLATE_FORMATO_PAGO chooses the template: a single space means the Plantilla
            // default, and any other text is used as the base name and then gets the extension.
            // With no payment row obtenerFormaPagoInfo returns null, this call throws, and the
            // generic catch returns false.
            String template = formatoPagoEntidad.getFormaPagoInfo().getNombreTemplateFormatoPago();

            if (tipoBoleto.equals(TIPO_BOLETO_NORMAL)) {

                if (claveFormaPago.equals(FORMATO_PAH_OXXO)) {
                    templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_OXXO.getTemplateName() : template);
                    rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoOxxo_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                } else if (claveFormaPago.equals(FORMATO_PAH_SPEI_SANTANDER)) {
                    templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_SPEI_SANTANDER.getTemplateName() : template);
                    rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoSpei_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                } else {
                    templateXML = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.FORMATO_PAGO_ELEKTRA.getTemplateName() : template);
                    rutaPDF = configPAH.getString("rutaArchivoOxxo") + "formatoPagoElektra_" + formatoPagoEntidad.getTransaccionId() + ".pdf";
                }
                
                // Same extension rule as generaFormatoPago: "Mem.xml" when a membership product
                // was found, ".xml" otherwise.
                if(tieneMembresia)
                    templateXML = templateXML + "Mem.xml";
                else
                    templateXML = templateXML + ".xml";
            } else {
                logger.error("[generaFormatoPago] no se pudieron crear las rutas {templateXML,rutaPDF}" + rutaPDF);
                logger.error("[generaFormatoPago]TipoBoleto [" + tipoBoleto + "]");

                logger.error("[generaFormatoPago]rutaTemplateOxxo [" + configPAH.getString("rutaTemplateOxxo") + "]");
                logger.error("[generaFormatoPago]rutaArchivoOxxo [" + configPAH.getString("rutaArchivoOxxo") + "]");

                return false;

            }
            
            logger.info("templateXML: "+templateXML);
            logger.info("rutaPDF: "+rutaPDF);

            PDFCreador.generarPDF(templateXML, rutaPDF, formatoPagoEntidad);

            Pago correoPago = new Pago();

            config.setClaveTipoEnvio(claveTipoEnvio);
            config.setRutaPDF(rutaPDF);
            config.setTieneSeguro(tieneSeguro);
            config.setFormatoPago(claveFormaPago);

            ejecutoConExito = correoPago.enviaCorreoReservacion(formatoPagoEntidad, to, config);

        } catch (SQLException sqlE) {
            logger.error("[generaFormatoPago]", sqlE);
            generarEventoError(new ExceptionCmm("Error al actualizar datos de la posible venta web", sqlE), "generaFormatoPago", transaccionVentaId, to, claveTipoEnvio,claveFormaPago);
            ejecutoConExito = false;
        } catch (Exception ex) {
            logger.error("[generaFormatoPago]", ex);
            generarEventoError(new ExceptionCmm("Error al actualizar datos de la posible venta web", ex), "generaFormatoPago", transaccionVentaId, to, claveTipoEnvio,claveFormaPago);
            ejecutoConExito = false;
        } finally {
            cleanVariables(rs);
            cleanVariables(rs2, objlStmnt, conn);
            cleanVariables(rs3);
            cleanVariables(rs4);
            cleanVariables(rs5);
        }
        return ejecutoConExito;
    }
    

    /**
     * Renders a purchase's tickets into the resend folders without mailing them and returns a link
     * for downloading them. The link is the configured soft link plus the file name, chosen by
     * ticket type and payment form; other ticket types give "", and a failed render gives "false".
     */
    @AnotacionMetodoAuditoria(Value = "public String generaLocalBoletosPAH(int transaccionVentaId, String to, String tipoFp)")
    public String generaLocalBoletosPAH(int transaccionVentaId, String to, String tipoFp)
            throws ExceptionCmm {

        boolean generoPDF = true;
        String nombreArchivo = null;
        String templateXML = "";
        String rutaPDF = "";

        DatosCompraPAH compraPAH = obtenerBoletos(transaccionVentaId);

        try {

            // The file name is computed first so that the written PDF and the returned link share
            // it.
            nombreArchivo = Plantilla.BOLETOS_OUT_CONFIG.getTemplateName().replace("{transaccionId}", compraPAH.getCompraEntidad().getTransaccionId() + "");
            // reenvio is always true here, so the PDF lands in a resend folder; unlike
            // generaBoletosPAH, no membership template is added.
            Object[] rutas = obtenerRutas(tipoFp, compraPAH.getTipoBoleto(), compraPAH.getCompraEntidad(), true);
            templateXML = (String) rutas[0];//Se obtiene la plantilla a utilizar
            rutaPDF = (String) rutas[1] + nombreArchivo;
            logger.info("Ruta xml:" + templateXML);
            logger.info("Ruta pdf:" + rutaPDF);

            PDFCreador.generarPDFMultiple(templateXML, rutaPDF, compraPAH.getCompraEntidad().getListaBoletos());

        } catch (Exception ex) {
            logger.error("Ruta xml:" + templateXML);
            logger.error("Ruta pdf:" + rutaPDF);
            logger.error("Error al generar PDF: ", ex);
            generarEventoError(new ExceptionCmm("Error al generar PDF: ", ex), "generaLocalBoletosPAH", transaccionVentaId, to, tipoFp);
            generoPDF = false;
        }

        // obtenerBoletos only ever switches the type to TIPO_BOLETO_CARRERA; any other value comes
        // from DatosCompraPAH itself.
        if (generoPDF) {
            if (compraPAH.getTipoBoleto().equals(PrintAtHomeDAO.TIPO_BOLETO_NORMAL)) {
                // OXXO, ELEKTRA and SPEI_SANTANDER use the Oxxo link, as obtenerRutas writes their PDF
                // in the Oxxo folder; every other form uses the PAH link.
                if (!(tipoFp.equals(FORMATO_PAH_OXXO) || tipoFp.equals(FORMATO_PAH_ELEKTRA) || tipoFp.equals(FORMATO_PAH_SPEI_SANTANDER))) {
                    return configPAH.getString("softLinkPAH") + nombreArchivo;
                } else {
                    return configPAH.getString("softLinkOxxo") + nombreArchivo;
                }
            } else if (compraPAH.getTipoBoleto().equals(PrintAtHomeDAO.TIPO_BOLETO_CARRERA)) {
                if (!(tipoFp.equals(FORMATO_PAH_OXXO) || tipoFp.equals(FORMATO_PAH_ELEKTRA) || tipoFp.equals(FORMATO_PAH_SPEI_SANTANDER))) {
                    return configPAH.getString("softLinkCarreraPAH") + nombreArchivo;
                } else {
                    return configPAH.getString("softLinkCarreraOxxo") + nombreArchivo;
                }

            } else {
                // Suite and parking-suite tickets return "" even though their PDF was written.
                return "";
            }
        } else {
            // A failed render returns the text "false".
            return generoPDF + "";
        }
    }
    /**
     * Reads a PAH purchase: tries OBTEN_DATOS_COMPRA_PAH_PRC with six parameters and, on error
     * code 6550, retries it with four. It then fills the header, products, tickets, membership and
     * payment info, and marks the purchase as a race when a ticket has distance and category.
     * Errors are logged and reported, and the holder is always returned, without an entity if
     * reading failed.
     */
    @AnotacionMetodoAuditoria(Value = "public DatosCompraPAH obtenerBoletos(int transaccionVentaId) throws ExceptionCmm")
    public DatosCompraPAH obtenerBoletos(int transaccionVentaId) throws ExceptionCmm {

        DatosCompraPAH compraPAH = new DatosCompraPAH();
        boolean tieneSeguro = false;
        boolean hasError = false;

        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ResultSet rs4 = null;
        ResultSet rs5 = null;
        // Two call forms of the same procedure: QUERY expects five cursors, QUERYTMP only the
        // first three.
        final String QUERY = "{call " + packageOracleFormatos + ".OBTEN_DATOS_COMPRA_PAH_PRC(?,?,?,?,?,?)}";
        final String QUERYTMP = "{call " + packageOracleFormatos + ".OBTEN_DATOS_COMPRA_PAH_PRC(?,?,?,?)}";

        Connection conn = null;

        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionVentaId);
            objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);
            objlStmnt.execute();
            // Only the membership and payment cursors are taken here; cursors 2 to 4 are read
            // after the catch, so the same code serves both call forms.
            rs4 = (ResultSet) objlStmnt.getObject(5);
            rs5 = (ResultSet) objlStmnt.getObject(6);


        } catch (SQLException sqlE) {

            // Only code 6550 triggers the retry; any other SQL error sets hasError, and nothing
            // more is read.
            if (sqlE.getErrorCode() == 6550) {
                try {
                    // The failed statement is passed to cleanVariables before a new one is
                    // prepared on the same connection.
                    cleanVariables(objlStmnt);
                    objlStmnt = conn.prepareCall(QUERYTMP);
                    objlStmnt.setInt(1, transaccionVentaId);
                    objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
                    objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
                    objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
                    objlStmnt.execute();

                } catch (SQLException sQLE) {
                    logger.error("[obtenerBoletos]", sQLE);
                    generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", sQLE), "obtenerBoletos", transaccionVentaId);
                    hasError = true;
                }


            } else {
                logger.error("[obtenerBoletos]", sqlE);
                generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", sqlE), "obtenerBoletos", transaccionVentaId);
                hasError = true;

            }
        }

        // hasError is false only when one of the two calls executed, and objlStmnt is then the
        // statement that succeeded.
        if (!hasError) {
            try {
                rs = (ResultSet) objlStmnt.getObject(2);
                rs2 = (ResultSet) objlStmnt.getObject(3);
                rs3 = (ResultSet) objlStmnt.getObject(4);

                CompraPAHEntidad compraPAHEntidad = new CompraPAHEntidad();
                compraPAHEntidad.setTransaccionId(transaccionVentaId);
                // Starts at 0 and becomes 1 only when an insurance product is found.
                compraPAHEntidad.setBoletosAsegurados(0);
                EstacionamientoCompradoEntidad productoEntidad;
                String terminacion = "";

                // The header is read first because each ticket copies the client name and card
                // number from it.
                if (rs.next()) {
                    compraPAHEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                    compraPAHEntidad.setFechaVenta(new Date(rs.getTimestamp("FECHA_VENTA").getTime()));
                    compraPAHEntidad.setTotalPagar(rs.getDouble("TOTAL_PAGAR"));
                    compraPAHEntidad.setMonto(rs.getDouble("MONTO"));
                    compraPAHEntidad.setDescuentos(rs.getDouble("DESCUENTO"));
                    compraPAHEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));
                    compraPAHEntidad.setNombreEvento(rs.getString("EVENTO_NOMBRE"));
                    compraPAHEntidad.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
                    compraPAHEntidad.setNumeroTarjeta(rs.getString("NUMERO_TARJETA"));
                    compraPAHEntidad.setNombreEnTarjeta(rs.getString("NOMBRE_EN_TARJETA"));
                    compraPAHEntidad.setParcializacion(rs.getInt("PARCIALIZACION"));
                    compraPAHEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
                    compraPAHEntidad.setTemplate(rs.getString("TEMPLATE_PAH"));
                    compraPAHEntidad.setClaveValidacionSeguridad(rs.getString("CLAVE_VALIDACION_SEGURIDAD"));
                    compraPAHEntidad.setMercadoSecundario(rs.getInt("MERCADO_SECUNDARIO"));

                }
                // Products come before tickets so that tieneSeguro is settled when each ticket's
                // insured flag is set.
                while (rs3.next()) {
                    String nombreEst = rs3.getString("NOMBRE_PRODUCTO");
                    String subtipoElemento = rs3.getString("SUBTIPO");
                    productoEntidad = new EstacionamientoCompradoEntidad();
                    productoEntidad.setNombreEstacionamiento(Utils.reemplazaAcentos(nombreEst));
                    productoEntidad.setTipo(rs3.getString("TIPO"));
                    productoEntidad.setPrecio(rs3.getDouble("PRECIO"));
                    productoEntidad.setPrecioFormateado(Utils.formatearMonto(rs3.getDouble("PRECIO")));
                    productoEntidad.setClaveConceptoPago(rs3.getString("CONCEPTO_PAGO"));
                    productoEntidad.setSubtipo(subtipoElemento);

                    compraPAHEntidad.getListaProductos().add(productoEntidad);

                    if (subtipoElemento.toLowerCase().contains("donativo")) {
                        compraPAHEntidad.setTieneDonativo(true);
                        compraPAHEntidad.setClaveDonativo(productoEntidad.getClaveConceptoPago());
                    }
                    // Insurance matches on a name holding both "boleto" and "seguro"; one such
                    // product marks every ticket as insured.
                    if (nombreEst.toLowerCase().contains("boleto") && nombreEst.toLowerCase().contains("seguro")) {
                        tieneSeguro = true;
                        compraPAHEntidad.setBoletosAsegurados(1);
                    }
                }

                while (rs2.next()) {
                    BoletoPAHEntidad boletoPAHEntidad = new BoletoPAHEntidad();
                    boletoPAHEntidad.setTransaccionId(compraPAHEntidad.getTransaccionId());
                    boletoPAHEntidad.setNombreCliente(compraPAHEntidad.getNombreCliente());
                    boletoPAHEntidad.setNumeroTarjeta(compraPAHEntidad.getNumeroTarjeta());
                    boletoPAHEntidad.setTransaccionReferencia(rs2.getString("REFERENCIA_PAGO"));
                    boletoPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
                    boletoPAHEntidad.setNombrePresentacion(rs2.getString("NOMBRE_PRESENTACION"));
                    // The purchase's venue is overwritten by each ticket row, so the last ticket's
                    // venue remains.
                    compraPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
                    boletoPAHEntidad.setFechaPresentacion(new Date(rs2.getTimestamp("FECHA").getTime()));
                    boletoPAHEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA_PRECIO"));
                    boletoPAHEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                    boletoPAHEntidad.setTipoBoleto(rs2.getString("TIPO_BOLETO"));
                    boletoPAHEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                    boletoPAHEntidad.setAcceso(rs2.getString("ACCESOS"));
                    boletoPAHEntidad.setPrecio(rs2.getDouble("PRECIO"));
                    boletoPAHEntidad.setPrecioOriginal(rs2.getDouble("PRECIO_ORIGINAL"));
                    boletoPAHEntidad.setPrecioFormateado(Utils.formatearMonto(rs2.getDouble("PRECIO")));
                    boletoPAHEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                    boletoPAHEntidad.setCargoServicio(rs2.getDouble("CARGO_SERVICIO"));
                    boletoPAHEntidad.setCargoServicioOriginal(rs2.getDouble("CARGO_SERVICIO_ORIGINAL"));
                    boletoPAHEntidad.setCodigoBarras(rs2.getString("CODIGO"));
                    boletoPAHEntidad.setNombreCorredor(rs2.getString("NOMBRE"));
                    boletoPAHEntidad.setEdadCorredor(rs2.getInt("EDAD"));
                    boletoPAHEntidad.setNumeroCorredor(rs2.getString("NUMERO_CORREDOR"));
                    boletoPAHEntidad.setCategoria(rs2.getString("CATEGORIA"));
                    boletoPAHEntidad.setDistancia(rs2.getString("DISTANCIA"));
                    boletoPAHEntidad.setAsegurado(tieneSeguro);
                    // Both DISTANCIA and CATEGORIA must be non-blank after trimming, e.g. "10K"
                    // with "" does not count; once set, the race type is never reset.
                    if (!boletoPAHEntidad.getDistancia().trim().isEmpty() && !boletoPAHEntidad.getCategoria().trim().isEmpty()) {
                        compraPAH.setTipoBoleto(PrintAtHomeDAO.TIPO_BOLETO_CARRERA);
                    }

                    compraPAHEntidad.getListaBoletos().add(boletoPAHEntidad);
                }

                // Last four characters of the card go to the membership, e.g. "4111111111111111"
                // gives "1111"; with no card it gets "".
                if (compraPAHEntidad.getNumeroTarjeta() != null && !compraPAHEntidad.getNumeroTarjeta().isEmpty()) {
                    terminacion = compraPAHEntidad.getNumeroTarjeta();
                    terminacion = terminacion.substring(terminacion.length() - 4, terminacion.length());
                }

                // In the four-parameter fallback rs4 and rs5 were never assigned, so both helpers
                // receive null and return null.
                compraPAHEntidad.setMembresia(obtenerMembresia(rs4, terminacion, false));
                compraPAHEntidad.setFormaPagoInfo(obtenerFormaPagoInfo(rs5));
                compraPAH.setCompraEntidad(compraPAHEntidad);
                compraPAH.setTieneSeguro(tieneSeguro);

            } catch (SQLException sqlE) {
                logger.error("[obtenerBoletos]", sqlE);
                generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", sqlE), "obtenerBoletos", transaccionVentaId);

            } catch (Exception ex) {
                logger.error("[obtenerBoletos]", ex);
                generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", ex), "obtenerBoletos", transaccionVentaId);

            } finally {
                // The statement and connection go to cleanVariables with the ticket cursor in the
                // finally.
                cleanVariables(rs);
                cleanVariables(rs2, objlStmnt, conn);
                cleanVariables(rs3);
                cleanVariables(rs4);
                cleanVariables(rs5);

            }
        }else{
            
                // When both calls failed no cursor was read, and the statement and connection
                // still go to cleanVariables here.
                cleanVariables(rs4, objlStmnt, conn);
                cleanVariables(rs5);
        }
        return compraPAH;
    }

    /**
     * Renders a transfer's tickets into the first-send folders and returns the full PDF path
     * instead of a link, or "false" when rendering failed.
     */
    @AnotacionMetodoAuditoria(Value = "public String generaLocalBoletosPAHTransfer(int transferenciaId, String to, String tipoFp)")
    public String generaLocalBoletosPAHTransfer(int transferenciaId, String to, String tipoFp)
            throws ExceptionCmm {

        boolean generoPDF = true;
        String nombreArchivo = null;
        String templateXML = "";
        String rutaPDF = "";

        DatosCompraPAH compraPAH = obtenerBoletosTransfer(transferenciaId);


        try {

            // obtenerBoletosTransfer stores the transfer id as the entity's transaction id, so
            // "{transferenciaId}" is replaced by the transfer id, e.g. 77 gives "77" in its place.
            nombreArchivo = Plantilla.BOLETOS_OUT_TRANSFER_CONFIG.getTemplateName().replace("{transferenciaId}", compraPAH.getCompraEntidad().getTransaccionId() + "");
            // The payment form comes from the transfer's own CLAVE_FORMA_PAGO, not from tipoFp;
            // tipoFp and to only reach the error event.
            Object[] rutas = obtenerRutas(compraPAH.getCompraEntidad().getClaveFormaPago(), compraPAH.getTipoBoleto(), compraPAH.getCompraEntidad(), false);
            templateXML = (String) rutas[0];//Se obtiene la plantilla a utilizar
            rutaPDF = (String) rutas[1] + nombreArchivo;
            logger.info("Ruta xml:" + templateXML);
            logger.info("Ruta pdf:" + rutaPDF);

            PDFCreador.generarPDFMultiple(templateXML, rutaPDF, compraPAH.getCompraEntidad().getListaBoletos());

        } catch (Exception ex) {
            logger.error("Ruta xml:" + templateXML);
            logger.error("Ruta pdf:" + rutaPDF);
            logger.error("Error al generar PDF: ", ex);
            generarEventoError(new ExceptionCmm("Error al generar PDF: ", ex), "generaLocalBoletosPAHTransfer", transferenciaId, to, tipoFp);
            generoPDF = false;
        }

        if (generoPDF) {
            return rutaPDF;

        } else {
            return generoPDF + "";
        }
    }
    /**
     * Reads a transfer from DATOS_COMPRA_TRANS_PAH_PRC with two cursors, header and tickets. No
     * products, membership or payment info are read. Insurance comes per ticket from the ASEGURADO
     * column.
     */
    @AnotacionMetodoAuditoria(Value = "public DatosCompraPAH obtenerBoletosTransfer(int transaccionVentaId) throws ExceptionCmm")
    public DatosCompraPAH obtenerBoletosTransfer(int transferenciaId) throws ExceptionCmm {

        DatosCompraPAH compraPAH = new DatosCompraPAH();
        boolean tieneSeguro = false;
        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        final String QUERY = "{call " + packageOracleFormatos + ".DATOS_COMPRA_TRANS_PAH_PRC(?,?,?)}";
        Connection conn = null;


        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transferenciaId);
            objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(2);
            rs2 = (ResultSet) objlStmnt.getObject(3);

            CompraPAHEntidad compraPAHEntidad = new CompraPAHEntidad();
            // The entity holds the transfer id, while each ticket keeps the TRANSACCION_VENTA_ID
            // of its own row.
            compraPAHEntidad.setTransaccionId(transferenciaId);
            compraPAHEntidad.setBoletosAsegurados(0);

            if (rs.next()) {
                // The client name comes from NOMBRE_CLIENTE_TRANSFERIR, and every ticket below
                // copies it.
                compraPAHEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE_TRANSFERIR"));
                compraPAHEntidad.setFechaVenta(new Date(rs.getTimestamp("FECHA_VENTA").getTime()));
                compraPAHEntidad.setTotalPagar(rs.getDouble("TOTAL_PAGAR"));
                compraPAHEntidad.setMonto(rs.getDouble("MONTO"));
                compraPAHEntidad.setDescuentos(rs.getDouble("DESCUENTO"));
                compraPAHEntidad.setCargoServicio(rs.getDouble("CARGO_SERVICIO"));
                compraPAHEntidad.setNombreEvento(rs.getString("EVENTO_NOMBRE"));
                compraPAHEntidad.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
                compraPAHEntidad.setNumeroTarjeta(rs.getString("NUMERO_TARJETA"));
                compraPAHEntidad.setNombreEnTarjeta(rs.getString("NOMBRE_EN_TARJETA"));
                compraPAHEntidad.setParcializacion(rs.getInt("PARCIALIZACION"));
                compraPAHEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
                compraPAHEntidad.setTemplate(rs.getString("TEMPLATE_PAH"));
                compraPAHEntidad.setClaveValidacionSeguridad(rs.getString("CLAVE_VALIDACION_SEGURIDAD"));
                // The payment key is read here because generaLocalBoletosPAHTransfer routes with
                // it instead of its own argument.
                compraPAHEntidad.setClaveFormaPago(rs.getString("CLAVE_FORMA_PAGO"));

            }

            while (rs2.next()) {
                BoletoPAHEntidad boletoPAHEntidad = new BoletoPAHEntidad();
                boletoPAHEntidad.setTransaccionId(rs2.getInt("TRANSACCION_VENTA_ID"));
                boletoPAHEntidad.setNombreCliente(compraPAHEntidad.getNombreCliente());
                boletoPAHEntidad.setNumeroTarjeta(compraPAHEntidad.getNumeroTarjeta());
                boletoPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
                boletoPAHEntidad.setNombrePresentacion(rs2.getString("NOMBRE_PRESENTACION"));
                compraPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
                boletoPAHEntidad.setFechaPresentacion(new Date(rs2.getTimestamp("FECHA").getTime()));
                boletoPAHEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA_PRECIO"));
                boletoPAHEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                boletoPAHEntidad.setTipoBoleto(rs2.getString("TIPO_BOLETO"));
                boletoPAHEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                boletoPAHEntidad.setAcceso(rs2.getString("ACCESOS"));
                boletoPAHEntidad.setPrecio(rs2.getDouble("PRECIO"));
                boletoPAHEntidad.setPrecioFormateado(Utils.formatearMonto(rs2.getDouble("PRECIO")));
                boletoPAHEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                boletoPAHEntidad.setCargoServicio(rs2.getDouble("CARGO_SERVICIO"));
                boletoPAHEntidad.setCodigoBarras(rs2.getString("CODIGO"));
                boletoPAHEntidad.setNombreCorredor(rs2.getString("NOMBRE"));
                boletoPAHEntidad.setEdadCorredor(rs2.getInt("EDAD"));
                boletoPAHEntidad.setNumeroCorredor(rs2.getString("NUMERO_CORREDOR"));
                boletoPAHEntidad.setCategoria(rs2.getString("CATEGORIA"));
                boletoPAHEntidad.setDistancia(rs2.getString("DISTANCIA"));
                // A ticket is insured when ASEGURADO is 1; any insured ticket marks the whole
                // purchase.
                boletoPAHEntidad.setAsegurado(rs2.getInt("ASEGURADO") == 1);
                if (boletoPAHEntidad.getAsegurado()) {
                    tieneSeguro = true;
                }
                // Same race rule as obtenerBoletos: non-blank distance and category switch the
                // purchase type.
                if (!boletoPAHEntidad.getDistancia().trim().isEmpty() && !boletoPAHEntidad.getCategoria().trim().isEmpty()) {
                    compraPAH.setTipoBoleto(PrintAtHomeDAO.TIPO_BOLETO_CARRERA);
                }

                compraPAHEntidad.getListaBoletos().add(boletoPAHEntidad);
            }
            compraPAH.setCompraEntidad(compraPAHEntidad);
            // Set after the loop: 1 when at least one ticket was insured, else 0.
            compraPAHEntidad.setBoletosAsegurados(tieneSeguro ? 1 : 0);
            compraPAH.setTieneSeguro(tieneSeguro);
        } catch (SQLException sqlE) {
            logger.error("[obtenerBoletos]", sqlE);
            generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", sqlE), "obtenerBoletosTransfer", transferenciaId);

        } catch (Exception ex) {
            logger.error("[obtenerBoletos]", ex);
            generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", ex), "obtenerBoletosTransfer", transferenciaId);
        } finally {
            cleanVariables(rs);
            cleanVariables(rs2, objlStmnt, conn);

        }

        // Printed after the try, so it runs whether or not the read succeeded.
        System.out.println("clave forma pago: " + compraPAH.getCompraEntidad().getClaveFormaPago());
        return compraPAH;
    }
    /**
     * Reads a resale listing from DATOS_COMPRA_REV_LIST_PAH_PRC using an element id and key. It
     * fills a ListadoEntidad from a header cursor, a totals cursor and a seat cursor, with amounts
     * stored as formatted text. Errors are logged and reported, and the entity is returned in
     * whatever state it reached.
     */
    @AnotacionMetodoAuditoria(Value = "public DatosCompraPAH obtenerBoletosListado(elementoId, String claveElemento, String accion) throws ExceptionCmm")
    public ListadoEntidad obtenerBoletosListado(int elementoId, String claveElemento, String accion) throws ExceptionCmm {

        CallableStatement objlStmnt = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;
        ListadoEntidad listadoEntidad = new ListadoEntidad();
        final String QUERY = "{call " + packageOracleFormatos + ".DATOS_COMPRA_REV_LIST_PAH_PRC(?,?,?,?,?)}";
        Connection conn = null;
        BoletoListadoPAHEntidad boletoPAHEntidad;

        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, elementoId);
            objlStmnt.setString(2, claveElemento);
            objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(4, OracleTypes.CURSOR);
            objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);
            objlStmnt.execute();
            rs = (ResultSet) objlStmnt.getObject(3);
            rs2 = (ResultSet) objlStmnt.getObject(4);
            rs3 = (ResultSet) objlStmnt.getObject(5);
            // accion is set before any reading, so it is present even when the cursors are empty
            // or the read fails.
            listadoEntidad.setAccion(accion);
            if (rs.next()) {
                listadoEntidad.setListadoId(rs.getInt("LISTADO_ID"));
                listadoEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE"));
                listadoEntidad.setCorreoCliente(rs.getString("CORREO_CLIENTE"));
                listadoEntidad.setFechaListado(new Date(rs.getTimestamp("FECHA_LISTADO").getTime()));
                // totalPagar first takes TOTAL_BOLETOS and is overwritten by TOTAL_COMPRA when the
                // totals row exists.
                listadoEntidad.setTotalPagar(Utils.formatearMonto(rs.getDouble("TOTAL_BOLETOS")));
                listadoEntidad.setNombreEvento(rs.getString("NOMBRE_EVENTO"));
                listadoEntidad.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
                listadoEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
                listadoEntidad.setClaveFormaPago(rs.getString("CLAVE_FORMA_PAGO"));
                listadoEntidad.setFechaEvento(new Date(rs.getTimestamp("FECHA_PRESENTACION").getTime()));
                listadoEntidad.setFechaLimiteEfectivo(new Date(rs.getTimestamp("FECHA_PAGO_VENDEDOR").getTime()));
                listadoEntidad.setDiasHabilesPagoListado(rs.getString("DIAS_HABILES_PAGO_LISTADO"));
              
            }

            // Only the first totals row is used; every amount passes through Utils.formatearMonto.
            if (rs3.next()) {
                listadoEntidad.setComision(Utils.formatearMonto(rs3.getDouble("COMISION_SB")));
                listadoEntidad.setDineroRecibir(Utils.formatearMonto(rs3.getDouble("DINERO_RECIBIR")));
                listadoEntidad.setGanancia(Utils.formatearMonto(rs3.getDouble("GANANCIA")));
                listadoEntidad.setImpuestos(Utils.formatearMonto(rs3.getDouble("IMPUESTOS")));
                listadoEntidad.setTotalPagar(Utils.formatearMonto(rs3.getDouble("TOTAL_COMPRA")));
                listadoEntidad.setTotalVenta(Utils.formatearMonto(rs3.getDouble("TOTAL_VENTA")));
                listadoEntidad.setPrecioVentaSinCxS(Utils.formatearMonto(rs3.getDouble("PRECIO_VENTA_SIN_CXS")));
               
            }
            
            while (rs2.next()) {
                boletoPAHEntidad = new BoletoListadoPAHEntidad();
                boletoPAHEntidad.setTransaccionId(rs2.getInt("TRANSACCION_VENTA_ID"));
                boletoPAHEntidad.setNombreCliente(listadoEntidad.getNombreCliente());              
                boletoPAHEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA"));
                boletoPAHEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                // Section and zone of the listing are overwritten by each seat row, so the last
                // seat's values remain.
                listadoEntidad.setNombreSeccion(rs2.getString("NOMBRE_SECCION"));
                listadoEntidad.setNombreZonaPrecio(rs2.getString("NOMBRE_ZONA"));
                boletoPAHEntidad.setTipoBoleto(rs2.getString("TIPO_BOLETO"));
                boletoPAHEntidad.setNombreFila(rs2.getString("NOMBRE_FILA"));
                boletoPAHEntidad.setPrecioFormateado(Utils.formatearMonto(rs2.getDouble("PRECIO_COMPRA")));
                boletoPAHEntidad.setPrecioVenta(Utils.formatearMonto(rs2.getDouble("PRECIO_ACTUAL")));
                boletoPAHEntidad.setNombreAsiento(rs2.getString("NOMBRE_COLUMNA"));
                boletoPAHEntidad.setEstatus(rs2.getString("CLAVE_ESTATUS"));
                boletoPAHEntidad.setTipoBeneficio(rs2.getString("TIPO_REV_BENEFICIO"));
                boletoPAHEntidad.setValorBeneficio(Utils.formatearMonto(rs2.getDouble("VALOR_REV_BENEFICIO")));
                boletoPAHEntidad.setPrecioFinalVenta(Utils.formatearMonto(rs2.getDouble("PRECIO_FINAL_ACTUAL")));
                listadoEntidad.getListaLugares().add(boletoPAHEntidad);
            }

            // numeroBoletos counts seat rows, e.g. three rows give 3.
            listadoEntidad.setNumeroBoletos(listadoEntidad.getListaLugares().size());

        } catch (SQLException sqlE) {
            logger.error("[obtenerBoletos]", sqlE);
            generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", sqlE), "obtenerBoletosListado", elementoId, claveElemento, accion);

        } catch (Exception ex) {
            logger.error("[obtenerBoletos]", ex);
            generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", ex), "obtenerBoletosListado", elementoId, claveElemento, accion);
            

        } finally {
            cleanVariables(rs);      
            cleanVariables(rs3);
            cleanVariables(rs2, objlStmnt, conn);       
            
        }
        return listadoEntidad;
    }

    /**
     * Calls ACTUALIZA_COMPRA_LISTADO_PRC with a transaction id and an action and returns the
     * procedure's VARCHAR reply.
     */
    @AnotacionMetodoAuditoria(Value = "public ListadoEntidad revsaListadoPagado(int transaccionId,String accion) throws ExceptionCmm")
    public String revsaListadoPagado(int transaccionId,String accion) throws ExceptionCmm {

        CallableStatement objlStmnt = null;
        
        String resp = "";
       
        final String QUERY = "{call " + packageOracleFormatos + ".ACTUALIZA_COMPRA_LISTADO_PRC(?,?,?)}";
        Connection conn = null;


        try {
            conn = getConnectionVentas();
            objlStmnt = conn.prepareCall(QUERY);
            objlStmnt.setInt(1, transaccionId);
            objlStmnt.setString(2, accion);
            objlStmnt.registerOutParameter(3, java.sql.Types.VARCHAR);

            objlStmnt.execute();
           
            // On any failure resp keeps its initial "", which callers get instead of a reply.
            resp = objlStmnt.getString(3);
           
        } catch (SQLException sqlE) {
            logger.error("[obtenerBoletos]", sqlE);
            generarEventoError(new ExceptionCmm("Error al revsaListadoPagado", sqlE), "revsaListadoPagado", transaccionId,accion);

        } catch (Exception ex) {
            logger.error("[obtenerBoletos]", ex);
            generarEventoError(new ExceptionCmm("Error al revsaListadoPagado", ex), "revsaListadoPagado", transaccionId,accion);
           

        } finally {
              // Only the statement and connection need cleanVariables, since no cursor is opened.
              cleanVariables( objlStmnt, conn);
        }
        return resp;
    }

   
    /**
     * Builds a membership from the first row of the given cursor, or returns null when the cursor
     * is null or empty. The card digits and the insured flag come from the caller, not the cursor;
     * every call here passes false. Reading advances the cursor by one row.
     */
    private BoletoMembresiaEntidad obtenerMembresia(ResultSet rs, String numeroTarjeta, Boolean asegurado) throws SQLException {

        BoletoMembresiaEntidad membresiaEntidad = null;
        if (rs != null) {
            if (rs.next()) {
                membresiaEntidad = new BoletoMembresiaEntidad();
                membresiaEntidad.setNombre(rs.getString("NOMBRE_MEMBRESIA"));
                membresiaEntidad.setNumero(rs.getInt("NUMERO_MEMBRESIA"));
                membresiaEntidad.setCodigoBarras(rs.getString("CODIGO"));
                membresiaEntidad.setTransaccionId(rs.getInt("TRANSACCION_VENTA_ID"));
                membresiaEntidad.setVigenciaInicio(rs.getString("VIGENCIA_INICIO"));
                membresiaEntidad.setVigenciaFin(rs.getString("VIGENCIA_FIN"));
                membresiaEntidad.setPrecio(rs.getDouble("PRECIO"));
                membresiaEntidad.setPrecioFormateado(Utils.formatearMonto(rs.getDouble("PRECIO")));
                membresiaEntidad.setNombreUsuario(rs.getString("USUARIO_NOMBRE"));
                membresiaEntidad.setNumeroTarjeta(numeroTarjeta);
                membresiaEntidad.setAsegurado(asegurado);

            }
        }
        return membresiaEntidad;
    }

    /**
     * Builds payment info from the first row of the cursor, or returns null when the cursor is
     * null or empty. The template names are read for every key; the other columns depend on the
     * payment key, which picks the branch below.
     */
    private FormasPagoEntidad obtenerFormaPagoInfo(ResultSet rs) throws SQLException {

        FormasPagoEntidad formasPago = null;
        if (rs != null) {
            if (rs.next()) {
                formasPago = new FormasPagoEntidad();
                formasPago.setClaveFormaPago(rs.getString("CLAVE_FORMA_PAGO"));
                formasPago.setNombreTemplateBoletos(rs.getString("TEMPLATE_PAH"));
                formasPago.setNombreTemplateFormatoPago(rs.getString("TEMPLATE_FORMATO_PAGO"));

                // Card payments read card details; SPEI_SANTANDER reads account data and
                // REFERENCIA; OXXO and ELEKTRA read validity dates and REFERENCIA.
                if (formasPago.getClaveFormaPago().equals(FORMATO_PAH)) {
                    formasPago.setNumeroTarjeta(rs.getString("NUMERO_TARJETA"));
                    formasPago.setNombreEnTarjeta(rs.getString("NOMBRE_EN_TARJETA"));
                    formasPago.setParcializacion(rs.getInt("PARCIALIZACION"));
                    formasPago.setClaveValidacionSeguridad(rs.getString("CLAVE_VALIDACION_SEGURIDAD"));
                } else if (formasPago.getClaveFormaPago().equals(FORMATO_PAH_SPEI_SANTANDER)) {
                    formasPago.setClaveCuenta(rs.getString("CLAVE_CUENTA"));
                    formasPago.setNumeroCuenta(rs.getString("NUMERO_CUENTA"));
                    formasPago.setClaveInterbancaria(rs.getString("CLABE_INTERBANCARIA"));
                    formasPago.setNombreCuenta(rs.getString("NOMBRE_CUENTA"));
                    formasPago.setReferenciaPago(rs.getString("REFERENCIA"));

                } else if (formasPago.getClaveFormaPago().equals(FORMATO_PAH_OXXO) || formasPago.getClaveFormaPago().equals(FORMATO_PAH_ELEKTRA)) {
                    formasPago.setVigenciaInicio(rs.getString("VIGENCIA_INICIO"));
                    formasPago.setVigenciaFin(rs.getString("VIGENCIA_FIN"));
                    formasPago.setReferenciaPago(rs.getString("REFERENCIA"));
                } else {
                    // Every other key, e.g. PAYPAL or CUPON, takes its reference from
                    // REFERENCIA_PAGO instead of REFERENCIA.
                    formasPago.setReferenciaPago(rs.getString("REFERENCIA_PAGO"));
                }


            }
        }
        return formasPago;
    }

    /**
     * Returns a two-element array: element 0 is the full template path, element 1 the output
     * folder, to which callers append the file name. The ticket type picks the family, the payment
     * form and secondary-market flag pick the template, and reenvio picks the resend folder keys.
     */
    public Object[] obtenerRutas(String formaPago, String tipoBoleto, CompraPAHEntidad compraEntidad,Boolean reenvio) throws Exception {

        Object[] ret = new Object[2];
        // A purchase template of a single space means "use the Plantilla default for this branch";
        // any other value is used as given after the folder.
        String template = compraEntidad.getTemplate();


        // "NINGUNA" yields an empty suffix; any other validation key is itself passed to
        // getTemplateName as the suffix.
        String subfijo = compraEntidad.getClaveValidacionSeguridad().equals("NINGUNA") ? "" :compraEntidad.getClaveValidacionSeguridad(); 

        if (tipoBoleto.equals(TIPO_BOLETO_NORMAL)) {

            // PAYPAL and TODITO_CASH each have their own template, with an "_MS" variant when
            // MERCADO_SECUNDARIO is 1.
            if (formaPago.equals(FORMATO_PAH_PAYPAL)) {
                if(compraEntidad.getMercadoSecundario()==1){
                    ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_PAYPAL_MS.getTemplateName(subfijo) : template);
                    ret[1] = reenvio?configPAH.getString("rutaArchivoReenvioPah"):configPAH.getString("rutaArchivoPah");
                }else{
                ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_PAYPAL.getTemplateName(subfijo) : template);
                ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPah") : configPAH.getString("rutaArchivoPah");
                }
            } else if (formaPago.equals(FORMATO_PAH_TODITO_CASH)) {
                if (compraEntidad.getMercadoSecundario() == 1) {
                    ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_TODITO_CASH_MS.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPah") : configPAH.getString("rutaArchivoPah");
                } else {
                    ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_TODITO_CASH.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPah") : configPAH.getString("rutaArchivoPah");
                }
            } else if (formaPago.equals(FORMATO_PAH_OXXO) || formaPago.equals(FORMATO_PAH_ELEKTRA) || formaPago.equals(FORMATO_PAH_SPEI_SANTANDER)) {
                if (compraEntidad.getMercadoSecundario() == 1) {
                    ret[0] = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.BOLETOS_OXXO_ELEKTRA_MS.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioOxxo") : configPAH.getString("rutaArchivoOxxo");
                } else {
                    ret[0] = configPAH.getString("rutaTemplateOxxo") + (template.equals(" ") ? Plantilla.BOLETOS_OXXO_ELEKTRA.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioOxxo") : configPAH.getString("rutaArchivoOxxo");
                }
            } else {
                if (compraEntidad.getMercadoSecundario() == 1) {
                    ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_TARJETA_CREDITO_MS.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPah") : configPAH.getString("rutaArchivoPah");
                } else {
                    ret[0] = configPAH.getString("rutaTemplatePah") + (template.equals(" ") ? Plantilla.BOLETOS_TARJETA_CREDITO.getTemplateName(subfijo) : template);
                    ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPah") : configPAH.getString("rutaArchivoPah");
                }
            }
        } else if (tipoBoleto.equals(TIPO_BOLETO_CARRERA)) {
            // Race tickets split only on OXXO-like forms versus the rest, with no secondary-market
            // variant.
            if (formaPago.equals(FORMATO_PAH_OXXO) || formaPago.equals(FORMATO_PAH_ELEKTRA) || formaPago.equals(FORMATO_PAH_SPEI_SANTANDER)) {
                ret[0] = configPAH.getString("rutaCarreraTplOxxo") + (template.equals(" ") ? Plantilla.BOLETOS_CARRERA_OXXOELEKTRA.getTemplateName(subfijo) : template);
                ret[1] = reenvio ? configPAH.getString("rutaCarreraReenvioArchivosOxxo") : configPAH.getString("rutaCarreraArchivosOxxo");
            } else {
                ret[0] = configPAH.getString("rutaCarreraTpl") + (template.equals(" ") ? Plantilla.BOLETOS_CARRERA_TARJETA.getTemplateName(subfijo) : template);
                ret[1] = reenvio ? configPAH.getString("rutaCarreraReenvioArchivos") : configPAH.getString("rutaCarreraArchivos");
            }
        } else if (tipoBoleto.equals(TIPO_BOLETO_SUITE)) {
            // Suite and parking-suite tickets have one template each, whatever the payment form.
            ret[0] = configPAH.getString("rutaTemplatePahSuite") + (template.equals(" ") ? Plantilla.BOLETOS_SUITE.getTemplateName(subfijo): template);
            ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPahSuite") : configPAH.getString("rutaArchivoPahSuite");
        } else if (tipoBoleto.equals(TIPO_BOLETO_SUITE_ESTACIONAMIENTO)) {
            ret[0] = configPAH.getString("rutaTemplatePahSuiteEstacionamiento") + (template.equals(" ") ? Plantilla.BOLETOS_ESTACIONAMIENTO_SUITE.getTemplateName(subfijo): template);
            ret[1] = reenvio ? configPAH.getString("rutaArchivoReenvioPahSuiteEstacionamiento") : configPAH.getString("rutaArchivoPahSuiteEstacionamiento");
        }

        // For a ticket type matching no branch, both elements stay null.
        return ret;

    }

    /**
     * Writes the transfer's tickets PDF in the first-send or resend folder of tipoFP. The transfer
     * holds no recipient's address, so nothing is mailed.
     */
    @AnotacionMetodoAuditoria(Value = "public boolean generaBoletosPAHTransferencia(int transferenciaId, String tipoFP, Boolean reenvio)")
    public boolean generaBoletosPAHTransferencia(int transferenciaId, String tipoFP, Boolean reenvio) throws ExceptionCmm {

        // Unlike generaLocalBoletosPAHTransfer, routing uses the tipoFP argument and the caller's
        // reenvio, and only success or failure is returned.
        boolean generoPDF = true;
        String templateXML = "";
        String rutaPDF = "";

        DatosCompraPAH compraPAH = obtenerBoletosTransfer(transferenciaId);

        try {

            Object[] rutas = obtenerRutas(tipoFP, compraPAH.getTipoBoleto(), compraPAH.getCompraEntidad(), reenvio);
            templateXML = (String) rutas[0];//Se obtiene la plantilla a utilizar
            // The file name follows the same "{transferenciaId}" rule as
            // generaLocalBoletosPAHTransfer, so both methods name a transfer's PDF alike.
            rutaPDF = (String) rutas[1] + Plantilla.BOLETOS_OUT_TRANSFER_CONFIG.getTemplateName().replace("{transferenciaId}", compraPAH.getCompraEntidad().getTransaccionId() + "");
            logger.info("Ruta xml:" + templateXML);
            logger.info("Ruta pdf:" + rutaPDF);

            PDFCreador.generarPDFMultiple(templateXML, rutaPDF, compraPAH.getCompraEntidad().getListaBoletos());

        } catch (Exception ex) {
            logger.error("Ruta xml:" + templateXML);
            logger.error("Ruta pdf:" + rutaPDF);
            logger.error("Error al generar PDF: ", ex);
            generarEventoError(new ExceptionCmm("Error al generar PDF: ", ex), "generaBoletosPAHTransferencia", transferenciaId, tipoFP, reenvio);
            // Any exception, including one from reading an entity that obtenerBoletosTransfer
            // never set, ends here as false.
            generoPDF = false;
        }

        return generoPDF;
    }


}
