-- STAND-IN for the Oracle procedure SUITES_PKG.OBTENER_BOLETO_REIMPRESION_PRC (see stubs.oracle.Procedimiento).
-- (usuarioId, reservacionId, lenguajeId, transaccionId, OUT the transaction's suite tickets)
-- argumentos: 5
-- salida 5
SELECT * FROM V_BOLETO_SUITE WHERE TRANSACCION_VENTA_ID = ?4 ORDER BY BOLETO_ID;
