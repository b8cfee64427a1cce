/*
 * STAND-IN for the Oracle database of the sales system (tests and the example only; the library's
 * jar holds none of it). No Oracle server can be had here, so this JDBC driver answers the URL
 * jdbc:oracle-stub:... with an in-memory H2 database, created once per JVM from
 * oracle/esquema.sql and oracle/datos.sql. A call {call PKG.PROC(?,...)} runs the statements of
 * oracle/procedimientos/PKG.PROC.sql (see Procedimiento).
 */
package stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleStubDriver implements Driver {

	private static final String PREFIJO = "jdbc:oracle-stub:";
	private static final String URL_H2 = "jdbc:h2:mem:ventas_stub;DB_CLOSE_DELAY=-1";
	private static boolean creada = false;

	static {
		try {
			DriverManager.registerDriver(new OracleStubDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// The user and password in info are ignored, and every matching URL opens the same H2
		// database. The Oracle driver authenticates against its server instead.
		Connection h2 = abrir();
		return proxy(Connection.class, (objeto, metodo, args) -> {
			switch (metodo.getName()) {
			case "prepareCall":
				return proxy(CallableStatement.class, new Llamada(h2, (String) args[0]));
			case "close":
				h2.close();
				return null;
			default:
				// Every Connection method except prepareCall and close, such as prepareStatement,
				// createStatement, commit or setAutoCommit, throws SQLFeatureNotSupportedException
				// in this stub. A real Oracle connection supports them.
				return noSoportado(objeto, metodo, args);
			}
		});
	}

	private static synchronized Connection abrir() throws SQLException {
		Connection h2 = new org.h2.Driver().connect(URL_H2, new Properties());
		if (!creada) {
			try (Statement st = h2.createStatement()) {
				st.execute("RUNSCRIPT FROM 'classpath:oracle/esquema.sql' CHARSET 'UTF-8'");
				st.execute("RUNSCRIPT FROM 'classpath:oracle/datos.sql' CHARSET 'UTF-8'");
			}
			creada = true;
		}
		return h2;
	}

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> tipo, InvocationHandler manejador) {
		return (T) Proxy.newProxyInstance(OracleStubDriver.class.getClassLoader(), new Class<?>[] { tipo }, manejador);
	}

	/**
	 * Object's own methods answer for the proxy; any other JDBC method is not part of the stand-in.
	 */
	static Object noSoportado(Object objeto, Method metodo, Object[] args) throws Exception {
		switch (metodo.getName()) {
		case "toString":
			return "OracleStub" + metodo.getDeclaringClass().getSimpleName() + "@" + System.identityHashCode(objeto);
		case "hashCode":
			return System.identityHashCode(objeto);
		case "equals":
			return objeto == args[0];
		default:
			throw new SQLFeatureNotSupportedException("OracleStub: " + metodo.getName());
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIJO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
