/*
 * STAND-IN for the Oracle database: one stored procedure, read from
 * oracle/procedimientos/PKG.PROC.sql. The file's "-- argumentos: N" line gives the procedure's
 * number of arguments; then come its statements, each ending with ";" at the end of a line, run in
 * order. The call's arguments are the statements' parameters by position (?1, ?2 ...). A
 * statement under a "-- salida N" line fills OUT parameter N: a cursor with its rows, or an
 * INTEGER or VARCHAR with its first column; the others run as updates.
 */
package stubs.oracle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a procedure's text into its argument count (-1 when no argumentos line is found) and
 * statements cut at each semicolon that ends a line, with comment lines dropped, where Oracle
 * compiles a PL/SQL body as one unit.
 */
class Procedimiento {

	private static final Pattern ARGUMENTOS = Pattern.compile("--\\s*argumentos:\\s*(\\d+)");
	private static final Pattern SALIDA = Pattern.compile("--\\s*salida\\s+(\\d+)");

	static class Sentencia {
		final String sql;
		/** OUT parameter that the statement fills, or 0 for an update. */
		final int salida;

		Sentencia(String sql, int salida) {
			this.sql = sql;
			this.salida = salida;
		}
	}

	final String nombre;
	final int argumentos;
	final List<Sentencia> sentencias = new ArrayList<Sentencia>();

	private Procedimiento(String nombre, String texto) {
		this.nombre = nombre;
		Matcher m = ARGUMENTOS.matcher(texto);
		argumentos = m.find() ? Integer.parseInt(m.group(1)) : -1;
		for (String bloque : texto.split(";\\s*(\\r?\\n|$)")) {
			Matcher s = SALIDA.matcher(bloque);
			int salida = s.find() ? Integer.parseInt(s.group(1)) : 0;
			String sql = bloque.replaceAll("(?m)^\\s*--.*$", "").trim();
			if (!sql.isEmpty()) {
				sentencias.add(new Sentencia(sql, salida));
			}
		}
	}

	/**
	 * The procedure of that name; an unknown one fails with error 6550, as Oracle does.
	 */
	static Procedimiento cargar(String nombre) throws SQLException {
		try (InputStream in = Procedimiento.class.getClassLoader()
				.getResourceAsStream("oracle/procedimientos/" + nombre.toUpperCase() + ".sql")) {
			if (in == null) {
				throw error("PLS-00201: identifier '" + nombre + "' must be declared");
			}
			return new Procedimiento(nombre, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new SQLException(e);
		}
	}

	static SQLException error(String mensaje) {
		return new SQLException("ORA-06550: " + mensaje, "65000", 6550);
	}
}
