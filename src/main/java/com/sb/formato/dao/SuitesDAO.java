/*
 * Reads and writes suite ticketing data by calling Oracle stored procedures in two packages, over
 * the sales connection returned by getConnectionVentas. Every method follows one pattern. It logs
 * its arguments, prepares a callable statement and binds the IN parameters by position. It then
 * registers OUT cursors or integers, executes the call and maps cursor rows onto entity objects.
 * Finally it hands the resources to cleanVariables. Exceptions inside the try go to
 * generarEventoError instead of being rethrown here, so a method returns whatever default or
 * partial value it had built when the failure happened. The same ticket-row mapping appears in
 * three methods, so a change to the cursor columns has to be made in each of them.
 */
package com.sb.formato.dao;

import com.sb.core.cmm.AnotacionMetodoAuditoria;
import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;
import com.sb.formato.entidades.BoletoPAHEntidad;
import com.sb.formato.entidades.BoletosEntidad;
import com.sb.formato.entidades.CompraPAHEntidad;
import com.sb.formato.entidades.DatosCompraPAH;
import com.sb.formato.entidades.EstacionamientoEntidad;
import com.sb.formato.entidades.ImpresionResultadoEntidad;
import com.sb.formato.entidades.TransferenciaEntidad;
import com.sb.formato.utils.Utils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

import oracle.jdbc.OracleTypes;

/**
 * The helpers called without qualification (RegisterLog, getConnectionVentas, generarEventoError,
 * cleanVariables) are reached through BaseDAO, since this class declares none of them.
 */
public class SuitesDAO extends BaseDAO {

	/**
	 * Prefix for the procedure names in most call strings here; changing it redirects every call
	 * built from it.
	 */
	public static final String packageOracleVta = "SUITES_PKG";
	/**
	 * Prefix used only by generaTransaccionReservasion and obtenerBoletosTransfer.
	 */
	public static final String packageOracleVtaRes = "RESERVACIONES_PKG";

	/**
	 * Calls IMPRIMIR_SUITES_LUGARES_PRC, stores its integer status on the result, and fills the
	 * ticket list only when that status is 1. For any other status the caller gets a result whose
	 * boletos were never set, so it must check resultadoId first.
	 */
	@AnotacionMetodoAuditoria(Value = "public ArrayList<BoletosEntidad> imprimirLugaresSuites(String xmlSuites, int usuarioId, String lenguajeId, int reservacionId, int transaccionReservacionId)")
	public ImpresionResultadoEntidad imprimirLugaresSuites(int seccionId, int presentacionId, int cantidad, 
			int usuarioId, String lenguajeId, int reservacionId, int transaccionReservacionId) throws ExceptionCmm {

		RegisterLog("imprimirLugaresSuites", new Object[] { seccionId, presentacionId, cantidad, usuarioId, lenguajeId, reservacionId, transaccionReservacionId });

		ResultSet rs = null;
		int estado=0;
		// Nine placeholders: positions 1 to 7 are inputs, 8 is the ticket cursor and 9 the status.
		// The bind calls below must match this order exactly.
		String QUERY = "{call " + packageOracleVta + ".IMPRIMIR_SUITES_LUGARES_PRC(?,?,?,?,?,?,?,?,?)}";
		ImpresionResultadoEntidad respuesta = new ImpresionResultadoEntidad();
		ArrayList<BoletosEntidad> resultado = null;
		BoletosEntidad boletosEntidad = null;

		// The connection is requested outside the try, so anything it throws bypasses the catch
		// and finally below.
		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			objlStmnt.setInt(1, seccionId);
			objlStmnt.setInt(2, presentacionId);
			objlStmnt.setInt(3, cantidad);
			objlStmnt.setInt(4, usuarioId);
			objlStmnt.setString(5, lenguajeId);
			objlStmnt.setInt(6, reservacionId);
			objlStmnt.setInt(7, transaccionReservacionId);
			objlStmnt.registerOutParameter(8, OracleTypes.CURSOR);
			objlStmnt.registerOutParameter(9, Types.INTEGER);

			objlStmnt.execute();
			
			// The status is read before the cursor because the cursor is only fetched when the
			// status is 1.
			estado = objlStmnt.getInt(9);
			
			respuesta.setResultadoId(estado);
			

			if (estado == 1) {
				// The Oracle driver returns a REF CURSOR OUT parameter as a ResultSet, hence the
				// cast.
				rs = (ResultSet) objlStmnt.getObject(8);
				resultado = new ArrayList<BoletosEntidad>();
				while (rs.next()) {
					boletosEntidad = new BoletosEntidad();

					boletosEntidad.setBoletoId(rs.getInt("BOLETO_ID"));
					boletosEntidad.setLugarId(rs.getInt("LUGAR_ID"));
					boletosEntidad.setPresentacionId(rs.getInt("PRESENTACION_ID"));
					boletosEntidad.setTransaccionVentaId(rs.getInt("TRANSACCION_VENTA_ID"));
					boletosEntidad.setRecinto(rs.getString("NOMBRE_RECINTO"));
					boletosEntidad.setPresentacion(rs.getString("NOMBRE_PRESENTACION"));
					boletosEntidad.setFecha(rs.getString("FECHA"));
					boletosEntidad.setHora(rs.getString("HORA"));
					boletosEntidad.setZona(rs.getString("NOMBRE_ZONA_PRECIO"));
					boletosEntidad.setAcceso(rs.getString("ACCESOS"));
					boletosEntidad.setBoleto(rs.getString("TIPO_BOLETO"));
					boletosEntidad.setSeccion(rs.getString("NOMBRE_SECCION"));
					boletosEntidad.setFila(rs.getString("NOMBRE_FILA"));
					boletosEntidad.setPrecio(rs.getString("PRECIO"));
					boletosEntidad.setAsiento(rs.getString("NOMBRE_COLUMNA"));
					boletosEntidad.setCodigoBarras(rs.getString("CODIGO"));
					boletosEntidad.setEntrada(rs.getString("ENTRADAS"));
					// The total is the numeric sum of CARGO_SERVICIO and PRECIO turned into text;
					// for example 50 and 450 give "500.0", because String.valueOf on a double
					// always keeps a decimal part.
					boletosEntidad.setTotal(String.valueOf(rs.getDouble("CARGO_SERVICIO")+rs.getDouble("PRECIO")));
					boletosEntidad.setCargoServicio(String.valueOf(rs.getDouble("CARGO_SERVICIO")));
					// The barcode number repeats the same CODIGO value as the barcode above.
					boletosEntidad.setNumeroBarras(rs.getString("CODIGO"));
					boletosEntidad.setTiketMessage(rs.getString("MENSAJE_BOLETO"));
					
//					Valores ficticios para no usar el TicketProtector para suites
					boletosEntidad.setMsjTicketProtector("");
					boletosEntidad.setConsecutivoLugar("");
					boletosEntidad.setNombrePromocion(rs.getString("NOMBRE_PROMOCION"));
					boletosEntidad.setTipoAsignacion(rs.getString("TIPO_ASIGNACION"));
					boletosEntidad.setNombreAsignacion(rs.getString("NOMBRE_ASIGNACION"));
					// The micro code joins print date, login, sale transaction id and folio with
					// single spaces, e.g. "d L 123 7". A null string column appears as the text
					// "null".
					boletosEntidad.setMicroCodigo(rs.getString("FECHA_IMPRESION")+" "
							+rs.getString("LOGIN")+" "+
							rs.getInt("TRANSACCION_VENTA_ID")+" "+
							rs.getInt("FOLIO"));
					// These two fields get fixed literal text, not cursor values.
					boletosEntidad.setFolioEst("Est");
					boletosEntidad.setNombreEst("Nombre Est");

					
					resultado.add(boletosEntidad);
				}
				// The list is attached only on status 1, after every row is mapped.
				respuesta.setBoletos(resultado);
			}

		} catch (Exception e) {
			// If generarEventoError returns, the caller gets respuesta with whatever was set
			// before the failure, possibly only the status.
			generarEventoError(new ExceptionCmm("error_suites_imprimirLugaresSuites", e));
		} finally {
			// rs is still null here when the status was not 1 or the call failed before the cursor
			// was read.
			cleanVariables(rs, conn);
		}

		return respuesta;
	}
	
	/**
	 * Calls GENERA_BOLETO_ESTA_PRC to produce parking tickets for a suite. The transaction id and
	 * suite name come back as scalar OUT values, and the parking rows are read only when the
	 * status is 1. Unlike imprimirLugaresSuites, this method takes lenguajeId as an int.
	 */
	@AnotacionMetodoAuditoria(Value = "public ArrayList<BoletosEntidad> imprimirLugaresSuites(String xmlSuites, int usuarioId)")
	public ImpresionResultadoEntidad imprimirEstacionaminetoSuites(int seccionId, int presentacionId, 
			int estacionamientoId, int cantidad, int usuarioId, int lenguajeId) throws ExceptionCmm {

		RegisterLog("imprimirLugaresSuites", new Object[] { seccionId, presentacionId, cantidad, usuarioId });

		ResultSet rs = null;
		int estado=0;
		// Positions 1 to 6 are inputs, then 7 is the cursor, 8 the sale transaction id, 9 the
		// status and 10 the suite name.
		String QUERY = "{call " + packageOracleVta + ".GENERA_BOLETO_ESTA_PRC(?,?,?,?,?,?,?,?,?,?)}";
		ImpresionResultadoEntidad respuesta = new ImpresionResultadoEntidad();
		ArrayList<EstacionamientoEntidad> resultado = null;
		EstacionamientoEntidad estacionamientoEntidad = null;
		
		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			// Binding follows the procedure's order, not the Java signature: usuarioId goes to 1
			// and seccionId to 5.
			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, presentacionId);
			objlStmnt.setInt(3, estacionamientoId);
			objlStmnt.setInt(4, cantidad);
			objlStmnt.setInt(5, seccionId);
			objlStmnt.setInt(6, lenguajeId);
			objlStmnt.registerOutParameter(7, OracleTypes.CURSOR);
			objlStmnt.registerOutParameter(8, Types.INTEGER);
			objlStmnt.registerOutParameter(9, Types.INTEGER);
			objlStmnt.registerOutParameter(10, Types.VARCHAR);
			objlStmnt.execute();
			
			// Status, transaction id and suite name are all copied onto respuesta whatever the
			// status; only the cursor depends on status 1.
			estado = objlStmnt.getInt(9);
			
			respuesta.setResultadoId(estado);
			// Set on respuesta before the loop because every row below copies these two values
			// from it.
			respuesta.setTransaccionVentaId(objlStmnt.getInt(8));
			respuesta.setNombreSuite(objlStmnt.getString(10));
			

			if (estado == 1) {
				// Parking rows take transaction id and suite name from respuesta, not from cursor
				// columns.
				rs = (ResultSet) objlStmnt.getObject(7);
				resultado = new ArrayList<EstacionamientoEntidad>();
				while (rs.next()) {
					estacionamientoEntidad = new EstacionamientoEntidad();
					estacionamientoEntidad.setCodigo(rs.getString("CODIGO"));
					estacionamientoEntidad.setEstacionamientoId(rs.getInt("ESTACIONAMIENTO_ID"));
					estacionamientoEntidad.setFolioConsecutivo(rs.getInt("FOLIO_CONSECUTIVO"));
					estacionamientoEntidad.setBoletoEstacionamientoId(rs.getInt("BOLETO_ESTACIONAMIENTO_ID"));
					estacionamientoEntidad.setPrecio(rs.getDouble("PRECIO"));
					estacionamientoEntidad.setFecha(rs.getString("FECHA"));
					estacionamientoEntidad.setHora(rs.getString("HORA"));
					estacionamientoEntidad.setNombrePresentacion(rs.getString("NOMBRE_PRESENTACION"));
					estacionamientoEntidad.setNombreRecinto(rs.getString("NOMBRE_RECINTO"));
					estacionamientoEntidad.setNombreEstacionamiento(rs.getString("NOMBRE_ESTACIONAMIENTO"));
					estacionamientoEntidad.setPrecio(rs.getDouble("PRECIO"));
					estacionamientoEntidad.setRutaImagenEvento(rs.getString("RUTA_IMAGEN"));
					estacionamientoEntidad.setTransaccionVentaId(respuesta.getTransaccionVentaId());
					estacionamientoEntidad.setNombreSuite(respuesta.getNombreSuite());
					resultado.add(estacionamientoEntidad);
				}
				// The parking list is attached only when the status is 1.
				respuesta.setEstacionamientos(resultado);
			}

		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_imprimirLugaresSuites", e));
		} finally {
			cleanVariables(rs, conn);
		}

		return respuesta;
	}

	
	/**
	 * Calls GEN_TRANSACCION_RES_SUIT_PRC and returns its two integer OUT values in OUT-parameter
	 * order. If the call fails before both are read, the list has fewer than two entries, so
	 * callers should check its size before reading index 1.
	 */
	@AnotacionMetodoAuditoria(Value = "public ArrayList<Integer> generaTransaccionReservasion(int eventoId, int usuarioId) throws ExceptionCmm")
	public ArrayList<Integer> generaTransaccionReservasion(int eventoId, int usuarioId) throws ExceptionCmm {

		RegisterLog("generaTransaccionReservasion", new Object[] { eventoId, usuarioId });

		ResultSet rs = null;
		ArrayList<Integer> estado = new ArrayList<Integer>();
		
		//RESERVACIONES_PKG.GEN_TRANSACCION_RES_SUIT_PRC
		String QUERY = "{call " + packageOracleVtaRes + ".GEN_TRANSACCION_RES_SUIT_PRC(?,?,?,?)}";

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			objlStmnt.setInt(1, eventoId);
			objlStmnt.setInt(2, usuarioId);
			objlStmnt.registerOutParameter(3, Types.INTEGER);
			objlStmnt.registerOutParameter(4, Types.INTEGER);
			objlStmnt.execute();
			// Index 0 holds OUT parameter 3 and index 1 holds OUT parameter 4; this add order
			// defines what each index means.
			estado.add(objlStmnt.getInt(3));
			estado.add(objlStmnt.getInt(4));

		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_imprimirLugaresSuites", e));
		} finally {
			cleanVariables(rs, conn);
		}

		return estado;
	}
	
	
	/**
	 * Loads a transfer's purchase data from DATOS_COMPRA_TRANS_PAH_PRC. The first cursor gives
	 * header fields, of which only the first row is read, and the second gives one row per ticket.
	 * The result is a CompraPAHEntidad wrapped in DatosCompraPAH, with an insurance flag raised
	 * when any ticket is insured.
	 */
	@AnotacionMetodoAuditoria(Value = "public DatosCompraPAH obtenerBoletosTransfer(int transaccionVentaId) throws ExceptionCmm")
	public DatosCompraPAH obtenerBoletosTransfer(int transferenciaId) throws ExceptionCmm {

		DatosCompraPAH compraPAH = new DatosCompraPAH();
		boolean tieneSeguro = false;
		CallableStatement objlStmnt = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		String QUERY = "{call " + packageOracleVtaRes + ".DATOS_COMPRA_TRANS_PAH_PRC(?,?,?)}";
		
		// Here the connection is obtained inside the try, so a failure getting it is handled by
		// the catch blocks below.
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
			
			// The entity's transaction id is the transfer id passed in, not a value from the
			// cursor.
			compraPAHEntidad.setTransaccionId(transferenciaId);
			// Starts at 0 and is overwritten after the ticket loop from tieneSeguro.
			compraPAHEntidad.setBoletosAsegurados(0);
			// With no header row, the header fields keep their defaults, and each ticket still
			// copies those defaults for customer name and card number.
			if (rs.next()) {
				compraPAHEntidad.setNombreCliente(rs.getString("NOMBRE_CLIENTE_TRANSFERIR"));

				// FECHA_VENTA must not be null: getTimestamp would return null and getTime would
				// throw, which ends the method through the generic catch.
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
				compraPAHEntidad.setClaveFormaPago(rs.getString("CLAVE_FORMA_PAGO"));
				

			}
			while (rs2.next()) {
				BoletoPAHEntidad boletoPAHEntidad = new BoletoPAHEntidad();
				boletoPAHEntidad.setTransaccionId(rs2.getInt("TRANSACCION_VENTA_ID"));
				// Customer name and card number come from the header, so the header cursor must be
				// read before this loop.
				boletoPAHEntidad.setNombreCliente(compraPAHEntidad.getNombreCliente());
				boletoPAHEntidad.setNumeroTarjeta(compraPAHEntidad.getNumeroTarjeta());
				boletoPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
				boletoPAHEntidad.setNombrePresentacion(rs2.getString("NOMBRE_PRESENTACION"));
				// The entity's venue name is overwritten by every ticket row, so after the loop it
				// holds the last ticket's venue, or the header value if there were no tickets.
				compraPAHEntidad.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));

				// FECHA must be non-null for the same reason as FECHA_VENTA above.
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
				// Only the value 1 counts as insured; any other number gives false.
				boletoPAHEntidad.setAsegurado(rs2.getInt("ASEGURADO") == 1);
				if (boletoPAHEntidad.getAsegurado()) {
					// Once any ticket is insured the flag stays true; nothing resets it.
					tieneSeguro = true;
				}

				// Both DISTANCIA and CATEGORIA must be non-null for trim to work. When both are
				// non-blank on any row, the purchase is marked as a race ticket, and the mark is
				// never cleared.
				if (!boletoPAHEntidad.getDistancia().trim().isEmpty() && !boletoPAHEntidad.getCategoria().trim().isEmpty()) {
					compraPAH.setTipoBoleto(PrintAtHomeDAO.TIPO_BOLETO_CARRERA);
				}

				// Appends to the list the entity already holds; ticket order follows the cursor
				// order.
				compraPAHEntidad.getListaBoletos().add(boletoPAHEntidad);

			}
			// The entity is attached only after both cursors are fully read, so any exception
			// before this point leaves compraPAH without one.
			compraPAH.setCompraEntidad(compraPAHEntidad);
			compraPAHEntidad.setBoletosAsegurados(tieneSeguro ? 1 : 0);
			compraPAH.setTieneSeguro(tieneSeguro);

		} catch (SQLException e) {
			// SQL errors and other exceptions are reported the same way, with method name and
			// transfer id as context.
			generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", e), "obtenerBoletosTransfer",
					new Object[] { transferenciaId });
		} catch (Exception ex) {
			generarEventoError(new ExceptionCmm("Error al obtener los boletos PAH", ex), "obtenerBoletosTransfer",
					new Object[] { transferenciaId });

		} finally {
			// Both cursors, the statement and the connection are passed for release.
			cleanVariables(rs);
			cleanVariables(rs2, objlStmnt, conn);

		}
		// The entity is null when an exception interrupted the load; the payment key is printed
		// only when loading reached the attach step.
		if (compraPAH.getCompraEntidad() != null) {
			System.out.println("clave forma pago: "+compraPAH.getCompraEntidad().getClaveFormaPago());
		}
		return compraPAH;
	}
	
	/**
	 * Calls GENERAR_INVITACION_PRC with nine inputs and returns its integer OUT value. If an
	 * exception happens before that value is read, the method returns the initial 0, which looks
	 * the same as the procedure itself returning 0.
	 */
	@AnotacionMetodoAuditoria(Value = "public int generarInvitacion(int usuarioId,int eventoId,int presentacionId,String nombre, String to,String nota,int cantidad,int seccionId,int cantidadEstacionamiento) throws ExceptionCmm")
	public int generarInvitacion(int usuarioId,int eventoId,int presentacionId,String nombre, String to,
			String nota,int cantidad,int seccionId,int cantidadEstacionamiento) throws ExceptionCmm {
		RegisterLog("generaTransaccionReservasion", new Object[] { eventoId, usuarioId });

		int estado=0;
		String QUERY = "{call " + packageOracleVta + ".GENERAR_INVITACION_PRC(?,?,?,?,?,?,?,?,?,?)}";

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, eventoId);
			objlStmnt.setInt(3, presentacionId);
			// Name, recipient and personal note are the only string inputs, at positions 4 to 6.
			objlStmnt.setString(4, nombre);
			objlStmnt.setString(5, to);
			objlStmnt.setString(6, nota);
			objlStmnt.setInt(7, cantidad);
			objlStmnt.setInt(8, seccionId);
			objlStmnt.setInt(9, cantidadEstacionamiento);
			objlStmnt.registerOutParameter(10, Types.INTEGER);
			
			objlStmnt.execute();
			
			estado =objlStmnt.getInt(10);
			
		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_generarInvitacion", e));
		} finally {
			// Only the connection is passed here; this method opens no cursor.
			cleanVariables(conn);
		}

		return estado;
	}
	
	/**
	 * Reads invitation details from OBTENER_INFO_INVITACION_PRC into one TransferenciaEntidad.
	 * Each row overwrites every field, so with several rows the last one wins, and with no rows
	 * the caller gets an unfilled entity.
	 */
	@AnotacionMetodoAuditoria(Value = "public int generarInvitacion(int usuarioId,int eventoId,int presentacionId,String nombre, String to,String nota,int cantidad,int seccionId) throws ExceptionCmm")
	public TransferenciaEntidad obtenerInfoInvitacion(int usuarioId,int transferenciaId) throws ExceptionCmm {
		RegisterLog("generaTransaccionReservasion", new Object[] { usuarioId, transferenciaId });

		TransferenciaEntidad info = new TransferenciaEntidad();
		ResultSet rs = null;
		String QUERY = "{call " + packageOracleVta + ".OBTENER_INFO_INVITACION_PRC(?,?,?)}";

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, transferenciaId);
			
			objlStmnt.registerOutParameter(3, OracleTypes.CURSOR);
			
			objlStmnt.execute();
			
			
			// The cursor is read with no status check; this procedure has no status OUT parameter.
			rs = (ResultSet)objlStmnt.getObject(3);
			while (rs.next()) {

				info.setCiudad(rs.getString("NOMBRE_CIUDAD"));
				info.setCorreo(rs.getString("CORREO_ELECTRONICO"));
				info.setEvento(rs.getString("NOMBRE_EVENTO"));
				info.setFecha(rs.getString("FECHA"));
				info.setNombre(rs.getString("NOMBRE"));
				info.setNota(rs.getString("NOTA_PERSONAL"));
				info.setPresentacion(rs.getString("PRESENTACION_NOMBRE"));
				info.setPresentacionId(rs.getInt("PRESENTACION_ID"));
				info.setSeccion(rs.getString("SECCION"));
				info.setSeccionId(rs.getInt("SECCION_ID"));
				info.setSuiteId(rs.getInt("SUITE_ID"));
				info.setTransferenciaId(rs.getInt("TRANSFERENCIA_BOLETO_ID"));
				info.setUsuario(rs.getString("USUARIO"));
				info.setUsuarioCorreo(rs.getString("USUARIO_CORREO"));
				info.setRecinto(rs.getString("NOMBRE_RECINTO"));
				info.setUsuarioId(rs.getInt("USUARIO_ID"));
				info.setCantidad(rs.getInt("CANTIDAD"));
				info.setEventoId(rs.getInt("EVENTO_ID"));
				info.setClaveEstatus(rs.getString("CLAVE_ESTATUS_TRANSFERENCIA"));
				info.setCantidadEstacionamiento(rs.getInt("CANTIDAD_ESTACIONAMIENTO"));
				info.setNombreEstacionamiento(rs.getString("ESTACIONAMIENTO_NOMBRE"));
				info.setEstacionamientoId(rs.getInt("ESTACIONAMIENTO_ID"));
				
			}
			
		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_generarInvitacion", e));
		} finally {
			cleanVariables(conn);
		}

		return info;
	}
	
	
	
	
	/**
	 * Calls ACTUALIZAR_INVITACION_PRC to change an invitation's status and returns the procedure's
	 * integer result, or -1 when an exception was caught.
	 */
	@AnotacionMetodoAuditoria(Value = "public int actualizarInvitacion(int usuarioId,int invitacionId, int estatusId) throws ExceptionCmm")
	public int actualizarInvitacion(int usuarioId,int invitacionId, int estatusId) throws ExceptionCmm {
		
		RegisterLog("generaTransaccionReservasion", new Object[] { usuarioId,invitacionId,estatusId });
		int estado=0;
		String QUERY = "{call " + packageOracleVta + ".ACTUALIZAR_INVITACION_PRC(?,?,?,?)}";

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, invitacionId);
			objlStmnt.setInt(3, estatusId);
			objlStmnt.registerOutParameter(4, Types.INTEGER);

			
			objlStmnt.execute();
			
			estado =objlStmnt.getInt(4);
			
		} catch (Exception e) {
			// Set before reporting so the caller sees -1 if generarEventoError returns.
			estado=-1;
			generarEventoError(new ExceptionCmm("error_suites_generarInvitacion", e));
		} finally {
			cleanVariables(conn);
		}

		return estado;
	}
	
	/**
	 * Runs INSERTAR_BOLETOS_TRANSF_PRC once per seat ticket and once per parking ticket, sending
	 * them as two batches on one statement. Returns 1 when both batches execute and -1 on any
	 * exception, which does not say which batch failed. A null list also ends in -1.
	 */
	@AnotacionMetodoAuditoria(Value = "public int insertarBoletosInvitacion(int usuarioId,int presentacionId,int transferenciaId, int boletoId, String codigo)")
	public int insertarBoletosInvitacion(int usuarioId,int presentacionId,int transferenciaId,
			ArrayList<BoletosEntidad>boletos,ArrayList<EstacionamientoEntidad> estacionamientos) throws ExceptionCmm {
		RegisterLog("generaTransaccionReservasion", new Object[] { usuarioId, presentacionId, transferenciaId, boletos });
		int estado=0;
		String QUERY = "{call " + packageOracleVta + ".INSERTAR_BOLETOS_TRANSF_PRC(?,?,?,?,?,?,?)}";

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);
			
			// All seven parameters are rebound for each item, because addBatch queues the values
			// bound at that moment.
			for(BoletosEntidad bol: boletos){
				objlStmnt.setInt(1, usuarioId);
				objlStmnt.setInt(2, transferenciaId);
				objlStmnt.setInt(3, presentacionId);
				objlStmnt.setInt(4, bol.getBoletoId());
				objlStmnt.setString(5, bol.getCodigoBarras());
				// Position 6 tells the rows apart: "0" for seat tickets, which carry transaction
				// 0, and "1" for parking tickets below.
				objlStmnt.setString(6, "0");
				objlStmnt.setInt(7, 0);
				objlStmnt.addBatch();
			}
			
			// After executeBatch returns, JDBC resets the batch to empty, so the parking loop
			// starts a fresh batch. An empty list just runs an empty batch.
			objlStmnt.executeBatch();
			

			for(EstacionamientoEntidad bol: estacionamientos){
				objlStmnt.setInt(1, usuarioId);
				objlStmnt.setInt(2, transferenciaId);
				objlStmnt.setInt(3, presentacionId);
				objlStmnt.setInt(4, bol.getBoletoEstacionamientoId());
				objlStmnt.setString(5, bol.getCodigo());
				objlStmnt.setString(6, "1");
				// Parking rows carry their own sale transaction id, unlike seat rows.
				objlStmnt.setInt(7, bol.getTransaccionVentaId());
				objlStmnt.addBatch();
			}
			
			objlStmnt.executeBatch();
			
			estado=1;

		} catch (Exception e) {
			estado=-1;
			generarEventoError(new ExceptionCmm("error_suites_generarInvitacion", e));
		} finally {
			cleanVariables(conn);
		}

		return estado;
		
	}
	
	/**
	 * Reads tickets and parking passes for a transfer from OBTENER_BOLETOS_IMPRESION_PRC. Both
	 * cursors are read unconditionally, since there is no status parameter. Tickets are mapped as
	 * in imprimirLugaresSuites, and parking rows take their transaction id and suite name from
	 * cursor columns.
	 */
	@AnotacionMetodoAuditoria(Value = "public ArrayList<BoletosEntidad> obtenerLugaresTransferencia(int usuarioId, String lenguajeId, int reservacionId, int transferenciaId)")
	public ImpresionResultadoEntidad obtenerLugaresTransferencia(int usuarioId, String lenguajeId, int reservacionId, int transferenciaId) throws ExceptionCmm {

		RegisterLog("imprimirLugaresSuites", new Object[] { usuarioId, lenguajeId, reservacionId, transferenciaId });

		ResultSet rs = null;
		ResultSet rs2 = null;
		String QUERY = "{call " + packageOracleVta + ".OBTENER_BOLETOS_IMPRESION_PRC(?,?,?,?,?,?)}";
		ImpresionResultadoEntidad resp = new ImpresionResultadoEntidad();
		ArrayList<BoletosEntidad> resultado = null;
		ArrayList<EstacionamientoEntidad> resultadoEst = null;
		BoletosEntidad boletosEntidad = null;
		EstacionamientoEntidad boletosEntidadEst = null;

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			// Bind order is usuario, reservacion, lenguaje, transferencia, which differs from the
			// Java parameter order.
			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, reservacionId);
			objlStmnt.setString(3, lenguajeId);
			objlStmnt.setInt(4, transferenciaId);
			objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);
			objlStmnt.registerOutParameter(6, OracleTypes.CURSOR);

			objlStmnt.execute();

			rs = (ResultSet) objlStmnt.getObject(5);
			resultado = new ArrayList<BoletosEntidad>();
			while (rs.next()) {
				boletosEntidad = new BoletosEntidad();

				boletosEntidad.setBoletoId(rs.getInt("BOLETO_ID"));
				boletosEntidad.setLugarId(rs.getInt("LUGAR_ID"));
				boletosEntidad.setPresentacionId(rs.getInt("PRESENTACION_ID"));
				boletosEntidad.setTransaccionVentaId(rs.getInt("TRANSACCION_VENTA_ID"));
				boletosEntidad.setRecinto(rs.getString("NOMBRE_RECINTO"));
				boletosEntidad.setPresentacion(rs.getString("NOMBRE_PRESENTACION"));
				boletosEntidad.setFecha(rs.getString("FECHA"));
				boletosEntidad.setHora(rs.getString("HORA"));
				boletosEntidad.setZona(rs.getString("NOMBRE_ZONA_PRECIO"));
				boletosEntidad.setAcceso(rs.getString("ACCESOS"));
				boletosEntidad.setBoleto(rs.getString("TIPO_BOLETO"));
				boletosEntidad.setSeccion(rs.getString("NOMBRE_SECCION"));
				boletosEntidad.setFila(rs.getString("NOMBRE_FILA"));
				boletosEntidad.setPrecio(rs.getString("PRECIO"));
				boletosEntidad.setAsiento(rs.getString("NOMBRE_COLUMNA"));
				boletosEntidad.setCodigoBarras(rs.getString("CODIGO"));
				boletosEntidad.setEntrada(rs.getString("ENTRADAS"));
				boletosEntidad.setTotal(String.valueOf(rs.getDouble("CARGO_SERVICIO")+rs.getDouble("PRECIO")));
				boletosEntidad.setCargoServicio(String.valueOf(rs.getDouble("CARGO_SERVICIO")));
				boletosEntidad.setNumeroBarras(rs.getString("CODIGO"));
				boletosEntidad.setTiketMessage(rs.getString("MENSAJE_BOLETO"));
				
//				Valores ficticios para no usar el TicketProtector para suites
				boletosEntidad.setMsjTicketProtector("");
				boletosEntidad.setConsecutivoLugar("");
				boletosEntidad.setNombrePromocion(rs.getString("NOMBRE_PROMOCION"));
				boletosEntidad.setTipoAsignacion(rs.getString("TIPO_ASIGNACION"));
				boletosEntidad.setNombreAsignacion(rs.getString("NOMBRE_ASIGNACION"));
				boletosEntidad.setMicroCodigo(rs.getString("FECHA_IMPRESION")+" "
						+rs.getString("LOGIN")+" "+
						rs.getInt("TRANSACCION_VENTA_ID")+" "+
						rs.getInt("FOLIO"));
				boletosEntidad.setFolioEst("Est");
				boletosEntidad.setNombreEst("Nombre Est");

				resultado.add(boletosEntidad);
			}
			// Tickets are attached before the parking cursor is read, so a failure there still
			// returns the tickets.
			resp.setBoletos(resultado);
			
			rs2 = (ResultSet) objlStmnt.getObject(6);
			resultadoEst = new ArrayList<EstacionamientoEntidad>();
			while (rs2.next()) {
				boletosEntidadEst = new EstacionamientoEntidad();
				boletosEntidadEst.setCodigo(rs2.getString("CODIGO"));
				boletosEntidadEst.setEstacionamientoId(rs2.getInt("ESTACIONAMIENTO_ID"));
				boletosEntidadEst.setFolioConsecutivo(rs2.getInt("FOLIO_CONSECUTIVO"));
				boletosEntidadEst.setBoletoEstacionamientoId(rs2.getInt("BOLETO_ESTACIONAMIENTO_ID"));
				boletosEntidadEst.setPrecio(rs2.getDouble("PRECIO"));
				boletosEntidadEst.setFecha(rs2.getString("FECHA"));
				boletosEntidadEst.setHora(rs2.getString("HORA"));
				boletosEntidadEst.setNombrePresentacion(rs2.getString("NOMBRE_PRESENTACION"));
				boletosEntidadEst.setNombreRecinto(rs2.getString("NOMBRE_RECINTO"));
				boletosEntidadEst.setNombreEstacionamiento(rs2.getString("NOMBRE_ESTACIONAMIENTO"));
				boletosEntidadEst.setPrecio(rs2.getDouble("PRECIO"));
				boletosEntidadEst.setRutaImagenEvento(rs2.getString("RUTA_IMAGEN"));
				// Unlike imprimirEstacionaminetoSuites, each parking row reads its transaction id
				// from the cursor.
				boletosEntidadEst.setTransaccionVentaId(rs2.getInt("TRANSACCION_VENTA_ID"));
				// Overwritten on every row, so resp ends with the last parking row's transaction
				// id, or keeps its default when there are none.
				resp.setTransaccionVentaId(boletosEntidadEst.getTransaccionVentaId());
				boletosEntidadEst.setNombreSuite(rs2.getString("SUITE"));
				resultadoEst.add(boletosEntidadEst);
			}
			resp.setEstacionamientos(resultadoEst);
		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_imprimirLugaresSuites", e));
		} finally {
			cleanVariables(rs, conn);
		}

		return resp;
	}
	
	
	/**
	 * Reads tickets for reprinting from OBTENER_BOLETO_REIMPRESION_PRC and maps them as in
	 * imprimirLugaresSuites. It returns the bare list, or null if an exception occurs before the
	 * list is created; callers must handle both null and empty.
	 */
	@AnotacionMetodoAuditoria(Value = "public ArrayList<BoletosEntidad> obtenerLugares(int usuarioId, String lenguajeId, int reservacionId, int transaccionId)")
	public ArrayList<BoletosEntidad> obtenerLugares(int usuarioId, String lenguajeId, int reservacionId, int transaccionId) throws ExceptionCmm {

		RegisterLog("imprimirLugaresSuites", new Object[] { usuarioId, lenguajeId, reservacionId, transaccionId });

		ResultSet rs = null;
		String QUERY = "{call " + packageOracleVta + ".OBTENER_BOLETO_REIMPRESION_PRC(?,?,?,?,?)}";
		ArrayList<BoletosEntidad> resultado = null;
		BoletosEntidad boletosEntidad = null;

		Connection conn = getConnectionVentas();

		try {

			CallableStatement objlStmnt = conn.prepareCall(QUERY);

			// Bind order is usuario, reservacion, lenguaje, transaccion, which differs from the
			// Java parameter order.
			objlStmnt.setInt(1, usuarioId);
			objlStmnt.setInt(2, reservacionId);
			objlStmnt.setString(3, lenguajeId);
			objlStmnt.setInt(4, transaccionId);
			objlStmnt.registerOutParameter(5, OracleTypes.CURSOR);

			objlStmnt.execute();

			rs = (ResultSet) objlStmnt.getObject(5);
			resultado = new ArrayList<BoletosEntidad>();
			while (rs.next()) {
				boletosEntidad = new BoletosEntidad();

				boletosEntidad.setBoletoId(rs.getInt("BOLETO_ID"));
				boletosEntidad.setLugarId(rs.getInt("LUGAR_ID"));
				boletosEntidad.setPresentacionId(rs.getInt("PRESENTACION_ID"));
				boletosEntidad.setTransaccionVentaId(rs.getInt("TRANSACCION_VENTA_ID"));
				boletosEntidad.setRecinto(rs.getString("NOMBRE_RECINTO"));
				boletosEntidad.setPresentacion(rs.getString("NOMBRE_PRESENTACION"));
				boletosEntidad.setFecha(rs.getString("FECHA"));
				boletosEntidad.setHora(rs.getString("HORA"));
				boletosEntidad.setZona(rs.getString("NOMBRE_ZONA_PRECIO"));
				boletosEntidad.setAcceso(rs.getString("ACCESOS"));
				boletosEntidad.setBoleto(rs.getString("TIPO_BOLETO"));
				boletosEntidad.setSeccion(rs.getString("NOMBRE_SECCION"));
				boletosEntidad.setFila(rs.getString("NOMBRE_FILA"));
				boletosEntidad.setPrecio(rs.getString("PRECIO"));
				boletosEntidad.setAsiento(rs.getString("NOMBRE_COLUMNA"));
				boletosEntidad.setCodigoBarras(rs.getString("CODIGO"));
				boletosEntidad.setEntrada(rs.getString("ENTRADAS"));
				boletosEntidad.setTotal(String.valueOf(rs.getDouble("CARGO_SERVICIO")+rs.getDouble("PRECIO")));
				boletosEntidad.setCargoServicio(String.valueOf(rs.getDouble("CARGO_SERVICIO")));
				boletosEntidad.setNumeroBarras(rs.getString("CODIGO"));
				boletosEntidad.setTiketMessage(rs.getString("MENSAJE_BOLETO"));
				
//				Valores ficticios para no usar el TicketProtector para suites
				boletosEntidad.setMsjTicketProtector("");
				boletosEntidad.setConsecutivoLugar("");
				boletosEntidad.setNombrePromocion(rs.getString("NOMBRE_PROMOCION"));
				boletosEntidad.setTipoAsignacion(rs.getString("TIPO_ASIGNACION"));
				boletosEntidad.setNombreAsignacion(rs.getString("NOMBRE_ASIGNACION"));
				boletosEntidad.setMicroCodigo(rs.getString("FECHA_IMPRESION")+" "
						+rs.getString("LOGIN")+" "+
						rs.getInt("TRANSACCION_VENTA_ID")+" "+
						rs.getInt("FOLIO"));
				boletosEntidad.setFolioEst("Est");
				boletosEntidad.setNombreEst("Nombre Est");

				
				resultado.add(boletosEntidad);
			}
			
		} catch (Exception e) {
			  generarEventoError(new ExceptionCmm("error_suites_imprimirLugaresSuites", e));
		} finally {
			cleanVariables(rs, conn);
		}

		// Partially filled if a row mapping throws partway through the loop.
		return resultado;
	}
	
}
