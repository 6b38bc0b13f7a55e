/*
 * Runs updateCaster.bat through cmd, echoing its combined output line by line until the batch
 * ends, then starts Caster.jar in a new JVM with the G1 collector and a 256 to 600 MB heap. Both
 * file paths resolve against the working directory, and the jar starts only after the batch has
 * exited.
 */
package br.com.teldatro;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Main {
    public static void main(String[] args) {
        try {
            // Caminho para o arquivo .bat
            String caminhoDoArquivoBat = "updateCaster.bat";
            
            // Cria o processo para executar o arquivo .bat
            System.out.println("Executando o arquivo .bat: " + new File(caminhoDoArquivoBat).getAbsolutePath());
            // cmd /c runs the batch file and returns when it ends.
            ProcessBuilder processBuilder = new ProcessBuilder("cmd", "/c", new File(caminhoDoArquivoBat).getAbsolutePath());
            // Merging stderr into stdout lets the single loop below drain both streams.
            processBuilder.redirectErrorStream(true);
            
            Process processo = processBuilder.start();
            
            // Lê a saída do processo
            InputStream inputStream = processo.getInputStream();
            BufferedReader leitor = new BufferedReader(new InputStreamReader(inputStream));
            String linha;
            // readLine returns null only once the batch closes its output.
            while ((linha = leitor.readLine()) != null) {
                System.out.println(linha);
            }
            
            // Aguarda a finalização do processo
            int resultado = processo.waitFor();
            // The exit code is printed but not checked, so the jar starts even after a failed
            // batch.
            System.out.println("O arquivo .bat foi executado com resultado: " + resultado);
            String comando_java="java -jar %s\"%s\"";
            // Executar o comando Java
            processBuilder = new ProcessBuilder(
                "java", "-XX:+UseG1GC", "-Xmx600m", "-Xms256m", "-jar", new File("Caster.jar").getAbsolutePath()
            );
            processBuilder.redirectErrorStream(true);
            // Caster.jar writes to this console, also after main returns.
            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processo = processBuilder.start();

            inputStream = processo.getInputStream();
            leitor = new BufferedReader(new InputStreamReader(inputStream));
            
            
            // This JVM lives five seconds after launching the jar, then main returns without
            // waiting for it.
            Thread.sleep(5000);
        } catch (IOException | InterruptedException e) {
            // An IOException from the first start skips the jar launch entirely.
            e.printStackTrace();
        }
    }
}
