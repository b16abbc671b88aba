(ns pellavik.mod.selenium
  (:import (org.openqa.selenium.chrome ChromeDriver ChromeOptions)))

(defn -main
  "Opens each page address in a headless Chromium and prints its title, one a line."
  [& urls]
  (let [options (doto (ChromeOptions.) (.addArguments ["--headless" "--no-sandbox"]))
        driver (ChromeDriver. options)]
    (try
      (doseq [url urls]
        (.get driver url)
        (println (.getTitle driver)))
      (finally (.quit driver)))))
