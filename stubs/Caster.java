// Stand-in for Caster.jar: writes the options its JVM was started with, one a line, to caster.log, and prints a line.
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Caster {
    public static void main(String[] args) throws Exception {
        Files.write(Paths.get("caster.log"), ManagementFactory.getRuntimeMXBean().getInputArguments());
        System.out.println("Caster iniciado");
    }
}
