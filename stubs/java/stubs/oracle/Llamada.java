/*
 * STAND-IN for the Oracle database: the CallableStatement of one {call PKG.PROC(?,...)}. It keeps
 * the IN values and the OUT types set by position, runs the procedure's statements on H2 at
 * execute (or once per addBatch at executeBatch) and answers getObject, getInt and getString from
 * the OUT parameters. Returned cursors stay open until the DAO closes them or this statement.
 */
package stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Llamada implements InvocationHandler {

	private static final Pattern LLAMADA = Pattern.compile("\\{\\s*call\\s+([\\w.$#]+)\\s*\\(([^)]*)\\)\\s*\\}", Pattern.CASE_INSENSITIVE);
	private static final int CURSOR = -10;

	private final Connection h2;
	private final String procedimiento;
	private final int argumentos;
	private final Map<Integer, Object> valores = new HashMap<Integer, Object>();
	private final Map<Integer, Integer> tiposSalida = new HashMap<Integer, Integer>();
	private final Map<Integer, Object> salidas = new HashMap<Integer, Object>();
	private final List<Map<Integer, Object>> lote = new ArrayList<Map<Integer, Object>>();
	private final List<Statement> abiertas = new ArrayList<Statement>();

	Llamada(Connection h2, String sql) throws SQLException {
		Matcher m = LLAMADA.matcher(sql);
		if (!m.matches()) {
			throw Procedimiento.error("PLS-00103: " + sql);
		}
		this.h2 = h2;
		procedimiento = m.group(1);
		argumentos = m.group(2).trim().isEmpty() ? 0 : m.group(2).split(",").length;
	}

	@Override
	public Object invoke(Object objeto, Method metodo, Object[] args) throws Exception {
		switch (metodo.getName()) {
		case "setInt":
		case "setString":
			valores.put((Integer) args[0], args[1]);
			return null;
		case "registerOutParameter":
			tiposSalida.put((Integer) args[0], (Integer) args[1]);
			return null;
		case "execute":
			ejecutar(valores);
			return false;
		case "addBatch":
			lote.add(new HashMap<Integer, Object>(valores));
			return null;
		case "executeBatch":
			int[] cuentas = new int[lote.size()];
			for (int i = 0; i < cuentas.length; i++) {
				cuentas[i] = ejecutar(lote.get(i));
			}
			lote.clear();
			return cuentas;
		case "getObject":
			return salidas.get((Integer) args[0]);
		case "getInt":
			Object numero = salidas.get((Integer) args[0]);
			return numero == null ? 0 : ((Number) numero).intValue();
		case "getString":
			Object texto = salidas.get((Integer) args[0]);
			return texto == null ? null : texto.toString();
		case "close":
			for (Statement st : abiertas) {
				st.close();
			}
			abiertas.clear();
			return null;
		default:
			// Other setters such as setLong, setNull or setObject throw
			// SQLFeatureNotSupportedException in this stub, unlike Oracle's CallableStatement,
			// which supports them.
			return OracleStubDriver.noSoportado(objeto, metodo, args);
		}
	}

	/**
	 * Runs the procedure's statements in order with these argument values; returns the rows the
	 * updates changed.
	 */
	private int ejecutar(Map<Integer, Object> argumentosLlamada) throws SQLException {
		Procedimiento proc = Procedimiento.cargar(procedimiento);
		if (proc.argumentos != argumentos) {
			throw Procedimiento.error("PLS-00306: wrong number or types of arguments in call to '" + procedimiento + "'");
		}
		int filas = 0;
		for (Procedimiento.Sentencia sentencia : proc.sentencias) {
			PreparedStatement ps = h2.prepareStatement(sentencia.sql);
			int parametros = ps.getParameterMetaData().getParameterCount();
			for (int i = 1; i <= parametros; i++) {
				// A position never set is bound as NULL here. The Oracle driver instead fails with
				// a missing IN or OUT parameter error.
				ps.setObject(i, argumentosLlamada.get(i));
			}
			if (sentencia.salida == 0) {
				filas += ps.executeUpdate();
				ps.close();
			} else if (Integer.valueOf(CURSOR).equals(tiposSalida.get(sentencia.salida))) {
				salidas.put(sentencia.salida, ps.executeQuery());
				abiertas.add(ps);
			} else {
				try (ResultSet rs = ps.executeQuery()) {
					salidas.put(sentencia.salida, rs.next() ? rs.getObject(1) : null);
				}
				ps.close();
			}
		}
		return filas;
	}
}
