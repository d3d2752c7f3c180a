package com.talsatec.b2b.utils.comporators

import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import java.util.Comparator

/**
 * [Comparator] personalizzato utilizzato per confrontare oggetti di tipo [ProductsEntity].
 * Il confronto è basato su due criteri principali:
 * 1. Dimensioni (taglie dell'abbigliamento in ordine crescente o numerico)
 * 2. Colori (ordinamento in base a un elenco predefinito di colori)
 */
class MergedSkuProductsComparator : Comparator<ProductsEntity> {

    // Ordine predefinito delle taglie dell'abbigliamento, dalla più piccola alla più grande.
    // Gli elementi più in alto nella lista hanno priorità più elevata.
    private val SIZE_PRIORITY = listOf(
        "XXS", "2XS", "XS", "S", "M", "L", "XL", "XXL", "2XL", "XXXL", "3XL"
    )

    // Lista predefinita dei colori utilizzata per l'ordinamento.
    // I colori all'inizio della lista hanno priorità più elevata.
    private val COLOR_PRIORITY = listOf(
        "bianco", "natural", "beige", "bronz", "shade", "grafit", "fumo", "mocca", "nero"
    )

    /**
     * Sort keys in order: size list index, then size segments, then segment count, then colour.
     */
    override fun compare(o1: ProductsEntity, o2: ProductsEntity): Int {
        // Confronto basato sulla taglia
        val size1 = o1.size ?: ""
        val size2 = o2.size ?: ""

        // Listed sizes sort by index; any other size gets Int.MAX_VALUE and comes after them, so
        // "M" (4) precedes "42". "XXL" and "2XL" are separate entries, so XXL sorts first.
        val size1Priority = getSizePriority(size1)
        val size2Priority = getSizePriority(size2)

        // Confronto basato su priorità della taglia
        if (size1Priority != size2Priority) {
            return size1Priority.compareTo(size2Priority)
        }

        // Confronto basato su segmento della taglia
        val sizeParts1 = splitSize(size1)
        val sizeParts2 = splitSize(size2)
        val minParts = minOf(sizeParts1.size, sizeParts2.size)

        val segments1 = sizeParts1.take(minParts)
        val segments2 = sizeParts2.take(minParts)

        for (i in 0 until minParts) {
            val part1 = segments1[i]
            val part2 = segments2[i]

            val comparison = compareParts(part1, part2)
            if (comparison != 0) return comparison
        }

        // Equal leading segments: fewer segments sorts first, so "42" precedes "42/44". An empty
        // or null size has no segments and comes first among unlisted sizes.
        if (sizeParts1.size != sizeParts2.size) {
            return sizeParts1.size.compareTo(sizeParts2.size)
        }

        // Confronto basato su colore originale
        return compareByColor(o1, o2)
    }

    /**
     * Suddivide una taglia in una lista di segmenti.
     * Ogni segmento rappresenta una parte numerica o alfanumerica della taglia,
     * separata da spazi o da caratteri di separazione.
     *
     * @param size Stringa che rappresenta la taglia da suddividere.
     * @return Lista di stringhe, ciascuna rappresenta un segmento della taglia.
     */
    private fun splitSize(size: String): List<String> {
        // Dividiamo la size in base agli spazi e lunghezza non nulla
        val regex = "[\\s,._/()\\[\\]{}-]".toRegex() // Spazi, virgole, punti, trattini, parentesi, parentesi quadre, parentesi graffe
        // Separators are dropped, so "44-46" and "44/46" split into the same segments.
        return size.split(regex).filter { it.isNotEmpty() }
    }

    /**
     * Confronta due segmenti di taglia, considerando sia le parti numeriche sia quelle alfanumeriche.
     *
     * - Se entrambe le parti sono numeriche, vengono convertite in numeri interi e confrontate.
     * - Se una parte contiene caratteri alfanumerici, il confronto viene effettuato come stringa.
     *
     * @param part1 Primo segmento da confrontare.
     * @param part2 Secondo segmento da confrontare.
     * @return Intero che rappresenta la relazione tra i due segmenti:
     *  negativo se part1 precede part2,
     *  positivo se part1 segue part2,
     *  0 se sono uguali.
     */
    private fun compareParts(part1: String, part2: String): Int {
        // Verifica se una delle due parti contiene caratteri non numerici
        val isAlphanumeric1 = part1.any { !it.isDigit() }
        val isAlphanumeric2 = part2.any { !it.isDigit() }

        // Se una delle due stringhe è alfanumerica, confronta come stringhe
        if (isAlphanumeric1 || isAlphanumeric2) {
            // Case-sensitive string order. A digit segment compared with a mixed one is also
            // compared as text, so "10" precedes "9A".
            return part1.compareTo(part2)
        }

        // Se entrambe sono numeriche, confronta come numeri
        val num1 = part1.toInt()
        val num2 = part2.toInt()

        return num1.compareTo(num2)
    }

    /**
     * Confronta due [ProductsEntity] in base al loro colore originale.
     *
     * - Se il colore originale di entrambi gli oggetti è compreso all'interno della lista [COLOR_PRIORITY],
     *   viene effettuato un confronto basato sulla posizione nella lista.
     * - Se uno o entrambi i colori non sono presenti nella lista [COLOR_PRIORITY],
     *   il confronto procede in base al patternCode e color originale.
     *
     * @param o1 Primo oggetto [ProductsEntity] da confrontare.
     * @param o2 Secondo oggetto [ProductsEntity] da confrontare.
     * @return Intero che rappresenta la relazione tra o1 e o2:
     *  - Negativo se `o1` ha priorità maggiore di `o2`.
     *  - Positivo se `o1` ha priorità minore di `o2`.
     *  - Zero se sono equivalenti.
     */
    private fun compareByColor(
        o1: ProductsEntity,
        o2: ProductsEntity
    ): Int {
        // Colours must match a COLOR_PRIORITY entry exactly, case included; null is treated as ""
        // and ranks as unlisted.
        val color1 = o1.originalColor
        val color2 = o2.originalColor

        val color1Priority = getColorPriority(color1 ?: "")
        val color2Priority = getColorPriority(color2 ?: "")

        if (color1Priority != color2Priority) {
            return color1Priority.compareTo(color2Priority)
        }

        // Se entrambi i colori sono fuori dalla lista, confrontiamo il patternCode
        if (color1Priority == Int.MAX_VALUE && color2Priority == Int.MAX_VALUE) {
            // A null patternCode on either side is compared as an empty
            // string.
            val patternCodeComparison = (o1.patternCode ?: "").compareTo(o2.patternCode ?: "")
            if (patternCodeComparison != 0) return patternCodeComparison

            // Se il patternCode è uguale, confrontiamo i colori originali
            if (color1 != null || color2 != null) {
                return (color1 ?: "").compareTo(color2 ?: "")
            }
        }

        return 0
    }

    /**
     * Restituisce la priorità di una taglia predefinita all'interno dell'elenco [SIZE_PRIORITY].
     *
     * - Se la taglia è presente nell'elenco, viene restituito il suo indice (posizione).
     * - Se la taglia non è presente, viene restituito [Int.MAX_VALUE] per indicare la priorità più bassa.
     *
     * @param size Stringa che rappresenta la taglia da confrontare.
     * @return Intero che rappresenta la priorità della taglia.
     */
    private fun getSizePriority(size: String): Int {
        // Exact, case-sensitive match: "m" counts as unlisted.
        var index = SIZE_PRIORITY.indexOf(size)
        if (index == -1) index = Int.MAX_VALUE
        return index
    }

    /**
     * Restituisce la priorità di un colore predefinito all'interno dell'elenco [COLOR_PRIORITY].
     *
     * - Se il colore è presente nell'elenco, viene restituito il suo indice (posizione).
     * - Se il colore non è presente, viene restituito [Int.MAX_VALUE] per indicare la priorità più bassa.
     *
     * @param color Stringa che rappresenta il colore da confrontare.
     * @return Intero che rappresenta la priorità del colore.
     */
    private fun getColorPriority(color: String): Int {
        var index = COLOR_PRIORITY.indexOf(color)
        if (index == -1) index = Int.MAX_VALUE
        return index
    }
}
