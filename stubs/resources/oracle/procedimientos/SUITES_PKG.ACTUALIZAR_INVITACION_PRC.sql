-- STAND-IN for the Oracle procedure SUITES_PKG.ACTUALIZAR_INVITACION_PRC (see stubs.oracle.Procedimiento).
-- (usuarioId, invitacionId, estatusId, OUT 1 when the user's invitation exists, 0 otherwise):
-- 0 declined, 1 accepted, 2 tickets sent, 3 cancelled, 4 invited again.
-- argumentos: 4
UPDATE INVITACION SET CLAVE_ESTATUS_TRANSFERENCIA = CASE ?3 WHEN 0 THEN 'DECLINADA' WHEN 1 THEN 'ACEPTADA' WHEN 2 THEN 'ENVIADA'
	WHEN 3 THEN 'CANCELADA' ELSE 'INVITADA' END
WHERE USUARIO_ID = ?1 AND TRANSFERENCIA_BOLETO_ID = ?2;
-- salida 4
SELECT COUNT(*) FROM INVITACION WHERE USUARIO_ID = ?1 AND TRANSFERENCIA_BOLETO_ID = ?2;
