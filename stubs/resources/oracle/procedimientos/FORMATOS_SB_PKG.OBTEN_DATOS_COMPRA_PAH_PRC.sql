-- STAND-IN for the Oracle procedure FORMATOS_SB_PKG.OBTEN_DATOS_COMPRA_PAH_PRC (see stubs.oracle.Procedimiento).
-- (transaccionVentaId, OUT header, OUT tickets, OUT products, OUT membership, OUT payment form)
-- argumentos: 6
-- salida 2
SELECT * FROM COMPRA WHERE TRANSACCION_VENTA_ID = ?1;
-- salida 3
SELECT * FROM BOLETO WHERE TRANSACCION_VENTA_ID = ?1 ORDER BY BOLETO_ID;
-- salida 4
SELECT * FROM PRODUCTO WHERE TRANSACCION_VENTA_ID = ?1;
-- salida 5
SELECT * FROM MEMBRESIA WHERE TRANSACCION_VENTA_ID = ?1;
-- salida 6
SELECT * FROM FORMA_PAGO WHERE TRANSACCION_VENTA_ID = ?1;
