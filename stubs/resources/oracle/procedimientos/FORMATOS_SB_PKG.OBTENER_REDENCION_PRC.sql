-- STAND-IN for the Oracle procedure FORMATOS_SB_PKG.OBTENER_REDENCION_PRC (see stubs.oracle.Procedimiento).
-- (transaccionId, OUT the redemption purchase's event, paid date and amount)
-- argumentos: 2
-- salida 2
SELECT EVENTO_NOMBRE AS NOMBRE_EVENTO, FORMATDATETIME(FECHA_VENTA, 'dd/MM/yyyy') AS FECHA_PAGADA, TOTAL_PAGAR AS MONTO_PAGADO
FROM COMPRA WHERE TRANSACCION_VENTA_ID = ?1;
