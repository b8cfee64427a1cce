-- STAND-IN for the Oracle procedure FORMATOS_SB_PKG.OBTENER_CUPON_PRC (see stubs.oracle.Procedimiento).
-- (transaccionId, OUT the winner's coupon)
-- argumentos: 2
-- salida 2
SELECT * FROM CUPON_SORTEO WHERE TRANSACCION_VENTA_ID = ?1;
