/*
 * Tests the launcher by running stubs/run as a child process, then checking its merged output and
 * the JVM options log that the Caster stub writes.
 */
package br.com.teldatro;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs stubs/run from the project root, as a user starts the launcher here.
 */
public class MainTest {
    /**
     * Reads stdout and stderr together until the stream closes, then waits for exit; the exit code
     * is ignored.
     */
    private static String run() throws Exception {
        Process processo = new ProcessBuilder("stubs/run").redirectErrorStream(true).start();
        String saida = new String(processo.getInputStream().readAllBytes());
        processo.waitFor();
        return saida;
    }

    @Test
    public void echoesTheBatchAndItsResult() throws Exception {
        String saida = run();
        int linha = saida.indexOf("Caster atualizado");
        // The batch result line must come after "Caster atualizado", not merely appear.
        assertTrue(saida, linha >= 0 && saida.indexOf("O arquivo .bat foi executado com resultado: 0") > linha);
    }

    @Test
    public void startsCasterWithItsOptions() throws Exception {
        File log = new File("stubs/caster.log");
        // Removes any earlier log so the options read below come from this run only.
        log.delete();
        String saida = run();
        List<String> opcoes = Files.readAllLines(log.toPath());
        assertTrue(opcoes.toString(), opcoes.containsAll(Arrays.asList("-XX:+UseG1GC", "-Xmx600m", "-Xms256m")));
        assertTrue(saida, saida.contains("Caster iniciado"));
    }
}
