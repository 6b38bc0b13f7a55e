: Stand-in for the update script of the install, read alike by cmd and sh.
echo Caster atualizado
exit 0
