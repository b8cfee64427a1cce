-- STAND-IN for the Oracle procedure FORMATOS_SB_PKG.ACTUALIZA_COMPRA_LISTADO_PRC (see stubs.oracle.Procedimiento).
-- (transaccionId, accion, OUT cash-payment barcode of the purchase): records the action on the
-- listed tickets the transaction bought.
-- argumentos: 3
UPDATE BOLETO_LISTADO SET CLAVE_ESTATUS = ?2 WHERE TRANSACCION_COMPRA_ID = ?1;
-- salida 3
SELECT CODIGO_BARRAS FROM COMPRA WHERE TRANSACCION_VENTA_ID = ?1;
