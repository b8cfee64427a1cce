-- STAND-IN for the Oracle procedure SUITES_PKG.INSERTAR_BOLETOS_TRANSF_PRC (see stubs.oracle.Procedimiento).
-- (usuarioId, invitacionId, presentacionId, boletoId, codigo, tipo '0' ticket or '1' parking,
-- parking sale transaction): links the ticket to the invitation.
-- argumentos: 7
INSERT INTO BOLETO_INVITACION (TRANSFERENCIA_BOLETO_ID, PRESENTACION_ID, BOLETO_ID, CODIGO, TIPO, TRANSACCION_VENTA_ID)
VALUES (?2, ?3, ?4, ?5, ?6, ?7);
