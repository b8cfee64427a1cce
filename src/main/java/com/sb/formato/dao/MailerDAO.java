/*
 * Reads coupon data for one transaction by calling Oracle stored procedures that hand back a ref
 * cursor in their second parameter. The package prefix is settled once per instance in the
 * constructor and spliced into each call string, so both query methods share it. Each method gets
 * a connection from getConnectionVentas, binds the transaction id, reads at most the first cursor
 * row into a new CuponSorteoEntidad, and passes result set, statement and connection to
 * cleanVariables in a finally block. A SQLException is logged and handed to generarEventoError
 * rather than rethrown here.
 */
package com.sb.formato.dao;

import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.BaseDAO;
import com.sb.formato.entidades.CuponSorteoEntidad;
import com.sb.formato.entidades.mail.GanadorSorteoEntidad;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;

public class MailerDAO extends BaseDAO {
	private static Logger logger = Logger.getLogger(MailerDAO.class);

	/**
	 * Default prefix, kept unless the constructor lookup succeeds. Example: with this value
	 * obtenerCupon calls "{call FORMATOS_SB_PKG.OBTENER_CUPON_PRC(?,?)}".
	 */
	protected String packageOracleFormatos = "FORMATOS_SB_PKG";

	public MailerDAO() {
		try {
			// Any exception from the lookup is swallowed, so a missing or failing entry leaves the
			// default prefix in force.
			packageOracleFormatos = common.getString("boletos_pkg");
		} catch (Exception e) {
			// Se conserva el paquete por defecto
		}
	}

	
	/**
	 * Returns an empty CuponSorteoEntidad, never null, when the cursor has no rows, and ignores
	 * rows after the first. If a column read throws and generarEventoError returns normally, the
	 * entity comes back with only the fields set before the failure.
	 */
	public CuponSorteoEntidad obtenerCupon(GanadorSorteoEntidad ganadorEntidad) throws ExceptionCmm{
		
		CuponSorteoEntidad cupon = new CuponSorteoEntidad();
		ResultSet rs = null;
		String QUERY = "{call " + packageOracleFormatos + ".OBTENER_CUPON_PRC(?,?)}";
		Connection conn = null;
		CallableStatement objlStmnt = null;
		
		try {

				conn =  getConnectionVentas();
				
				objlStmnt = conn.prepareCall(QUERY);
				objlStmnt.setInt(1, ganadorEntidad.getTransaccionId());
				// The out parameter must be registered as a cursor before execute; getObject(2) is
				// then cast to ResultSet.
				objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
				objlStmnt.execute();
				
				rs = (ResultSet)objlStmnt.getObject(2);
				
				if(rs.next()){
					cupon.setNombre(rs.getString("NOMBRE_GANADOR"));
					cupon.setNombreEvento(rs.getString("NOMBRE_EVENTO"));
					cupon.setFechaEntrega(rs.getString("FECHA_ENTREGA"));
					cupon.setNombrePresentacion(rs.getString("PRESENTACION_NOMBRE"));
					cupon.setFechaPresentacion(rs.getString("FECHA_PRESENTACION"));
					cupon.setFechaNacimiento(rs.getString("FECHA_NACIMIENTO"));
					cupon.setCiudadNacimiento(rs.getString("CIUDAD_NACIMIENTO"));
					cupon.setClaveCurp(rs.getString("CLAVE_CURP"));
					cupon.setClaveRfc(rs.getString("CLAVE_RFC"));
					cupon.setGenero(rs.getString("GENERO"));
					cupon.setCorreo(rs.getString("CORREO_ELECTRONICO"));
					// The activation flag chooses the barcode source: CODIGO_ACTIVACION when true,
					// CODIGO_BARRAS otherwise.
					if(ganadorEntidad.getActivacion()){
						cupon.setCodigoBarras(rs.getString("CODIGO_ACTIVACION"));	
					}else{
						cupon.setCodigoBarras(rs.getString("CODIGO_BARRAS"));
					}
					
					cupon.setFechaPagada(rs.getString("FECHA_PAGADA"));
					cupon.setNumeroTarjeta(rs.getString("NUMERO_TARJETA"));
					cupon.setVigenciaInicio(rs.getString("VIGENCIA_INICIO"));
					cupon.setVigenciaFin(rs.getString("VIGENCIA_FIN"));
					cupon.setPrecio(rs.getDouble("MONTO"));
					cupon.setNombreSorteo(rs.getString("NOMBRE_SORTEO"));
					cupon.setUrlPoliticas(rs.getString("POLITICAS"));
					cupon.setMasterCardBcc(rs.getString("CORREO_MC_BCC"));
					// Id and flag are copied from the input rather than the cursor, so they are
					// set only when a row was found.
					cupon.setTransaccionId(ganadorEntidad.getTransaccionId());
					cupon.setActivacion(ganadorEntidad.getActivacion());
					
				}	
				
		} catch (SQLException e) {			
			logger.error("[obtenerCupon]",e);
			generarEventoError(new ExceptionCmm("Error al obtener los datos del cupon ganador",e),"obtenerCupon",new Object[]{ganadorEntidad});			
		} finally{
			// Runs on success and failure alike, so the three handles reach cleanVariables even
			// when execute or a read throws; any of them may still be null here.
			cleanVariables(rs,objlStmnt,conn);
		}
		return cupon;
	}
	
	
	/**
	 * Same flow as obtenerCupon but fills only event name, paid date and price, taking price from
	 * MONTO_PAGADO instead of MONTO; an empty cursor leaves those fields unset.
	 */
	public CuponSorteoEntidad obtenerInformacionRedencion(int transaccionId) throws ExceptionCmm{
		
		CuponSorteoEntidad cupon = new CuponSorteoEntidad();
		ResultSet rs = null;
		String QUERY = "{call " + packageOracleFormatos + ".OBTENER_REDENCION_PRC(?,?)}";
		Connection conn = null;
		CallableStatement objlStmnt = null;
		
		try {

				conn =  getConnectionVentas();
				
				objlStmnt = conn.prepareCall(QUERY);
				objlStmnt.setInt(1, transaccionId);
				objlStmnt.registerOutParameter(2, OracleTypes.CURSOR);
				objlStmnt.execute();
				
				rs = (ResultSet)objlStmnt.getObject(2);
				
				if(rs.next()){
					cupon.setNombreEvento(rs.getString("NOMBRE_EVENTO"));	
					cupon.setFechaPagada(rs.getString("FECHA_PAGADA"));
					cupon.setPrecio(rs.getDouble("MONTO_PAGADO"));
				}	
				
		} catch (SQLException e) {			
			logger.error("[obtenerInformacionRedencion]",e);
			generarEventoError(new ExceptionCmm("Error al obtener informacion de transaccion ",e),"obtenerInformacionRedencion",new Object[]{transaccionId});			
		} finally{
			cleanVariables(rs,objlStmnt,conn);
		}
		return cupon;
	}
	
}
